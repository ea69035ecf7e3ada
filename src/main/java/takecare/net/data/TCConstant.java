package takecare.net.data;

/**
 * Constants shared by the request factories; their values were copied into the callers.
 */
public interface TCConstant {
}
