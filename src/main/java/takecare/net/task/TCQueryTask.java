/*
 * Sends its builder to ASPX_READ and turns the answer into a list. handle converts each row by the
 * callback's record type and passes Total and the list to deliver. Subclasses set builder defaults
 * in execute before calling super.execute, and override deliver to change which success forms
 * fire.
 */
package takecare.net.task;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import takecare.net.TCNetServer;
import takecare.net.callback.TCCallBack;
import takecare.net.data.TCAspx;

/**
 * A read through the server's batch read. The answer is {"Total": n, "Rows": [...]} or
 * {"Error": message}; each row is parsed into the record type of the callback (the first type
 * argument of the callback's class), or handed on as a JsonObject when it names none.
 */
public abstract class TCQueryTask extends TCNetServer {

    private final TCQueryBuilder builder = new TCQueryBuilder();

    public TCQueryTask(Context context) {
        super(context);
    }

    /**
     * The same builder on every call.
     */
    public TCQueryBuilder builder() {
        return builder;
    }

    @Override
    public void execute(TCCallBack callBack) {
        request(TCAspx.ASPX_READ, builder, callBack);
    }

    @Override
    protected void handle(String response, TCCallBack callBack) {
        JsonObject json = parse(response, callBack);
        // A null from parse ends handling here, with nothing delivered by this method.
        if (json == null) {
            return;
        }
        List<Object> list = new ArrayList<>();
        try {
            // The type comes from the callback's class, so an anonymous new TCCallBack<Foo,
            // String>() {...} yields Foo, while a raw callback yields null.
            Type type = recordType(callBack.getClass());
            for (JsonElement row : json.getAsJsonArray("Rows")) {
                // A null type keeps the JsonElement, String gives each row's JSON text, and
                // anything else goes through Gson.
                list.add(type == null ? row : type == String.class ? row.toString() : GSON.fromJson(row, type));
            }
        } catch (JsonParseException e) {
            callBack.error("解析Gson异常", e.getMessage());
            return;
        }
        deliver(callBack, json.get("Total").getAsInt(), list);
    }

    /**
     * Total comes from the server and count from the rows parsed, so Total 57 with a page of 20
     * gives success(57, 20, list).
     */
    protected void deliver(TCCallBack callBack, int total, List<Object> list) {
        callBack.success(total, list.size(), list);
    }

    /**
     * The record type D a callback class gives TCCallBack, or null when it leaves it open.
     */
    private static Type recordType(Class<?> type) {
        // Walks up from the callback's own class, checking its generic superclass and interfaces.
        // A subclass of TCSessionCallback thus finds TCCallBack<TCSessionBean, String> on
        // TCSessionCallback itself.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            List<Type> supers = new ArrayList<>();
            supers.add(c.getGenericSuperclass());
            for (Type t : c.getGenericInterfaces()) {
                supers.add(t);
            }
            for (Type t : supers) {
                if (t instanceof ParameterizedType) {
                    Type[] args = ((ParameterizedType) t).getActualTypeArguments();
                    Class<?> raw = (Class<?>) ((ParameterizedType) t).getRawType();
                    // A type variable such as T in MyCallback<T> is neither a Class nor a
                    // ParameterizedType, so it is skipped and the search continues upward.
                    if (TCCallBack.class.isAssignableFrom(raw) && args.length > 0
                            && (args[0] instanceof Class || args[0] instanceof ParameterizedType)) {
                        return args[0];
                    }
                }
            }
        }
        return null;
    }
}
