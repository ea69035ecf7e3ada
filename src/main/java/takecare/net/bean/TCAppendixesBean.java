package takecare.net.bean;

/**
 * Base of the side records a read may bring with a row.
 */
public class TCAppendixesBean {
}
