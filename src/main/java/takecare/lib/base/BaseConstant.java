package takecare.lib.base;

/**
 * Constants shared by the screens; their values were copied into the callers.
 */
public interface BaseConstant {
}
