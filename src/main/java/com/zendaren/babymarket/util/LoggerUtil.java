/*
 * Returns a java.util.logging Logger named by the class's fully qualified name.
 */
package com.zendaren.babymarket.util;

import java.util.logging.Logger;

/**
 * Loggers named after the class that logs.
 */
public class LoggerUtil {

    public static Logger getLogger(Class<?> cls) {
        return Logger.getLogger(cls.getName());
    }
}
