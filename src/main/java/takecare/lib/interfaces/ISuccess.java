/*
 * One callback taking any number of values, possibly none.
 */
package takecare.lib.interfaces;

/**
 * Callback for a finished step; the values depend on the caller.
 */
public interface ISuccess {

    void onSuccess(Object... objects);
}
