package libra;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the replacement for the app's server (stubs/server): the tables in memory, as loaded
 * from data.json and changed by the app's writes, and the batch read over them. The data file's
 * sections: "ops" maps each operation id to its table, optionally ":" and the member columns
 * that keep a read without a member filter to the session's user ("Col" equals the user's id,
 * "Col=MemberCol" equals that column of the user, "Col=Table.Key>Other" is the Other column of
 * a Table row whose Key is the user's id, alternatives joined by "|"); "where" adds a
 * fixed condition to an operation; "subtables" maps "Table.Name" to "Child.ForeignKey" (the
 * child rows whose ForeignKey is the row's Id), "Child.ForeignKey=Column" (is the row's Column),
 * either followed by a condition on the child rows;
 * "joins" maps "Table.Column" to "ForeignKey>OtherTable.Column" or to "#Child.ForeignKey" (a
 * count), optionally followed by a condition on the child rows; "views" maps a view to
 * "Table:GroupColumns:SummedColumn"; "defaults" gives a table's columns the value its rows
 * take when they have none; "long" lists the long columns, "secret" the ones never read;
 * "tables" holds the rows, "files" the attachment bytes (Base64), "pages" the web pages.
 */
class Store {

    static final String NO_ID = "00000000-0000-0000-0000-000000000000";
    private static final String FIRST = "0000-01-01 00:00:00";
    private static final Pattern PATH = Pattern.compile("\\[-(\\w+)\\((\\w+)\\)(?:\\+(\\w+))?](\\w+)");

    final JsonObject config;
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> longColumns = new HashSet<>();
    private final Set<String> secretColumns = new HashSet<>();

    Store(JsonObject data) {
        config = data;
        for (Map.Entry<String, JsonElement> table : data.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> rows = rows(table.getKey());
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add(defaults(table.getKey(), row.getAsJsonObject()));
            }
        }
        for (Map.Entry<String, JsonElement> file : data.getAsJsonObject("files").entrySet()) {
            files.put(file.getKey(), Base64.getDecoder().decode(file.getValue().getAsString()));
        }
        for (JsonElement column : data.getAsJsonArray("long")) {
            longColumns.add(column.getAsString());
        }
        for (JsonElement column : data.getAsJsonArray("secret")) {
            secretColumns.add(column.getAsString());
        }
    }

    // ---------------------------------------------------------------- rows and values

    JsonObject defaults(String table, JsonObject row) {
        JsonObject values = config.has("defaults") ? config.getAsJsonObject("defaults").getAsJsonObject(table) : null;
        if (values != null) {
            for (Map.Entry<String, JsonElement> value : values.entrySet()) {
                if (!row.has(value.getKey())) {
                    row.add(value.getKey(), value.getValue());
                }
            }
        }
        return row;
    }

    List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JsonObject find(String table, String id) {
        List<JsonObject> rows = where(table, "Id", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    List<JsonObject> where(String table, String column, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (value != null && value.equals(str(row, column))) {
                found.add(row);
            }
        }
        return found;
    }

    String conf(String section, String key) {
        JsonObject part = config.getAsJsonObject(section);
        JsonElement value = part == null ? null : part.get(key);
        return value == null ? null : value.getAsString();
    }

    /**
     * A column of a row: stored, joined as the data file says, or "X_Y" as column Y of the row
     * of table X that the row's XId names. Null when there is none.
     */
    String value(String table, JsonObject row, String column) {
        String stored = str(row, column);
        if (stored != null) {
            return stored;
        }
        String join = conf("joins", table + "." + column);
        if (join != null && join.startsWith("#")) {
            String[] spec = join.substring(1).split(" ", 2);
            String[] child = spec[0].split("\\.");
            Predicate<JsonObject> keep = spec.length > 1 ? new Parser(child[0], spec[1]).parse() : line -> true;
            return String.valueOf(where(child[0], child[1], str(row, "Id")).stream().filter(keep).count());
        }
        if (join != null) {
            String[] part = join.split("[>.]");
            JsonObject target = find(part[1], value(table, row, part[0]));
            return target == null ? null : value(part[1], target, part[2]);
        }
        int cut = column.indexOf('_');
        if (cut > 0 && tables.containsKey(column.substring(0, cut))) {
            String other = column.substring(0, cut);
            JsonObject target = find(other, str(row, other + "Id"));
            return target == null ? null : value(other, target, column.substring(cut + 1));
        }
        return null;
    }

    /**
     * The values of a column or of a path "[-Parent(Child)+Ref]Column": that column of the rows
     * of Child whose ParentId is the row's id, or of the Ref rows those name.
     */
    private List<String> values(String table, JsonObject row, String column) {
        Matcher path = PATH.matcher(column);
        if (!path.matches()) {
            return Collections.singletonList(value(table, row, column));
        }
        List<String> found = new ArrayList<>();
        for (JsonObject child : where(path.group(2), path.group(1) + "Id", str(row, "Id"))) {
            String from = path.group(2);
            JsonObject target = child;
            if (path.group(3) != null) {
                from = path.group(3);
                target = find(from, value(path.group(2), child, from + "Id"));
            }
            if (target != null) {
                found.add(value(from, target, path.group(4)));
            }
        }
        return found;
    }

    static String str(JsonObject row, String column) {
        JsonElement value = row == null ? null : row.get(column);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static double d(String number) {
        try {
            return number == null || number.isEmpty() ? 0 : Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String num(double number) {
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static boolean isTrue(String flag) {
        return "True".equalsIgnoreCase(flag);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String uuid() {
        return UUID.randomUUID().toString();
    }

    // ---------------------------------------------------------------- conditions

    /**
     * Compares the way the app's values are written: numbers as numbers, flags without case,
     * a missing flag as "False", "like" as "contains", a month or a day as its first moment.
     */
    private static boolean compare(String a, String op, String b) {
        a = a == null ? "" : a;
        b = b == null ? "" : b;
        if (op.equals("like")) {
            return a.toLowerCase().contains(b.replace("%", "").toLowerCase());
        }
        if (a.matches("\\d{4}-\\d\\d.*") && b.matches("\\d{4}-\\d\\d.*")) {
            // "2024-03" is "2024-03-01 00:00:00".
            a += FIRST.substring(Math.min(a.length(), FIRST.length()));
            b += FIRST.substring(Math.min(b.length(), FIRST.length()));
        }
        boolean numbers = a.matches("-?\\d+(\\.\\d+)?") && b.matches("-?\\d+(\\.\\d+)?");
        int order = numbers ? Double.compare(d(a), d(b)) : a.compareToIgnoreCase(b);
        boolean falses = (a.isEmpty() || a.equalsIgnoreCase("False")) && (b.isEmpty() || b.equalsIgnoreCase("False"));
        switch (op) {
            case "==":
                return order == 0 || falses;
            case "!=":
                return order != 0 && !falses;
            case "<=":
                return order <= 0;
            case ">=":
                return order >= 0;
            case "<":
                return order < 0;
            case ">":
                return order > 0;
            default:
                throw new IllegalStateException("不支持的比较：" + op);
        }
    }

    /**
     * Parses "${Field} op 'value'" terms joined by && and || with brackets; bare values such as
     * numbers need no quotes.
     */
    private class Parser {

        private final String table;
        private final String text;
        private int at;

        Parser(String table, String text) {
            this.table = table;
            this.text = text;
        }

        Predicate<JsonObject> parse() {
            Predicate<JsonObject> condition = or();
            if (skip() < text.length()) {
                throw new IllegalStateException("查询条件有误：" + text);
            }
            return condition;
        }

        private int skip() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
            return at;
        }

        private boolean eat(String token) {
            if (text.startsWith(token, skip())) {
                at += token.length();
                return true;
            }
            return false;
        }

        private Predicate<JsonObject> or() {
            Predicate<JsonObject> condition = and();
            while (eat("||")) {
                condition = condition.or(and());
            }
            return condition;
        }

        private Predicate<JsonObject> and() {
            Predicate<JsonObject> condition = term();
            while (eat("&&")) {
                condition = condition.and(term());
            }
            return condition;
        }

        private Predicate<JsonObject> term() {
            if (eat("(")) {
                Predicate<JsonObject> inner = or();
                if (!eat(")")) {
                    throw new IllegalStateException("查询条件有误：" + text);
                }
                return inner;
            }
            int end = text.indexOf('}', at);
            if (!eat("${") || end < 0) {
                throw new IllegalStateException("查询条件有误：" + text);
            }
            String field = text.substring(at, end);
            at = end + 1;
            String op = null;
            for (String candidate : new String[]{"==", "!=", "<=", ">=", "<", ">", "like"}) {
                if (op == null && eat(candidate)) {
                    op = candidate;
                }
            }
            if (op == null) {
                throw new IllegalStateException("查询条件有误：" + text);
            }
            String value = literal();
            String operator = op;
            return row -> {
                List<String> found = values(table, row, field);
                for (String one : found) {
                    if (compare(one, operator, value) != operator.equals("!=")) {
                        return !operator.equals("!=");
                    }
                }
                return operator.equals("!=");
            };
        }

        private String literal() {
            StringBuilder value = new StringBuilder();
            if (text.charAt(skip()) == '\'') {
                for (at++; text.charAt(at) != '\''; at++) {
                    if (text.charAt(at) == '\\') {
                        at++;
                    }
                    value.append(text.charAt(at));
                }
                at++;
            } else {
                while (at < text.length() && !Character.isWhitespace(text.charAt(at)) && text.charAt(at) != ')') {
                    value.append(text.charAt(at++));
                }
            }
            return value.toString();
        }
    }

    private static List<String> list(JsonObject query, String key) {
        List<String> list = new ArrayList<>();
        if (query.has(key)) {
            for (JsonElement item : query.getAsJsonArray(key)) {
                list.add(item.isJsonNull() ? null : item.getAsString());
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- batch read

    /**
     * Answers a read: {"Total": matching rows, "Rows": the page asked for}.
     */
    JsonObject read(JsonObject query, JsonObject user) {
        String operation = str(query, "OperationId");
        String spec = conf("ops", operation);
        if (spec == null) {
            throw new IllegalStateException("未知的操作：" + operation);
        }
        String table = query.has("ViewTableName") ? str(query, "ViewTableName") : spec.split(":")[0];
        List<String> params = list(query, "Params");
        List<String> operators = list(query, "Operators");
        List<String> values = list(query, "Values");
        List<String> joins = list(query, "Conditions");
        StringBuilder pairs = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            if (i > 0) {
                pairs.append(' ').append(joins.size() >= i ? joins.get(i - 1).trim() : "&&").append(' ');
            }
            String value = values.size() > i && values.get(i) != null ? values.get(i) : "";
            pairs.append("${").append(params.get(i)).append("} ").append(operators.size() > i ? operators.get(i) : "==")
                    .append(" '").append(value.replace("\\", "\\\\").replace("'", "\\'")).append('\'');
        }
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{pairs.toString(), str(query, "Condition"), str(query, "ViewCondition"), conf("where", operation)}) {
            if (part != null && !part.trim().isEmpty()) {
                parts.add("(" + part + ")");
            }
        }
        String text = String.join(" && ", parts);
        Predicate<JsonObject> condition = parts.isEmpty() ? row -> true : new Parser(table, text).parse();
        if (spec.contains(":")) {
            condition = condition.and(scope(table, spec.split(":")[1], params, text, user));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : source(table)) {
            if (condition.test(row)) {
                rows.add(row);
            }
        }
        List<String> sort = list(query, "Sort");
        rows.sort((a, b) -> {
            for (String key : sort) {
                String field = key.substring(0, key.lastIndexOf(' '));
                String x = value(table, a, field);
                String y = value(table, b, field);
                int order = compare(x, "<", y) ? -1 : compare(x, ">", y) ? 1 : 0;
                if (order != 0) {
                    return key.endsWith(" desc") ? -order : order;
                }
            }
            return 0;
        });
        JsonObject answer = new JsonObject();
        answer.addProperty("Total", rows.size());
        JsonArray page = new JsonArray();
        if (!query.has("CountOnly")) {
            int count = query.has("Count") ? query.get("Count").getAsInt() : 0;
            int index = query.has("Index") ? query.get("Index").getAsInt() : 0;
            int from = count > 0 ? Math.min(index * count, rows.size()) : index > 0 ? rows.size() : 0;
            int to = count > 0 ? Math.min(from + count, rows.size()) : rows.size();
            List<String> subtables = query.has("IncludeSubtables") && query.get("IncludeSubtables").getAsBoolean()
                    ? list(query, "Subtables") : null;
            boolean includeLong = query.has("IncludeLong") && query.get("IncludeLong").getAsBoolean();
            for (JsonObject row : rows.subList(from, to)) {
                page.add(project(table, row, list(query, "Limits"), includeLong, subtables));
            }
        }
        answer.add("Rows", page);
        return answer;
    }

    /**
     * Keeps a read that names none of the member columns to the rows of the session's user.
     */
    private Predicate<JsonObject> scope(String table, String columns, List<String> params, String text, JsonObject user) {
        List<Predicate<JsonObject>> mine = new ArrayList<>();
        for (String alternative : columns.split("\\|")) {
            String[] column = alternative.split("=");
            if (params.contains(column[0]) || text.contains("${" + column[0] + "}")) {
                return row -> true;
            }
            if (column.length > 1 && column[1].contains(">")) {
                String[] link = column[1].split("[.>]");
                List<String> linked = new ArrayList<>();
                for (JsonObject line : where(link[0], link[1], str(user, "Id"))) {
                    linked.add(str(line, link[2]));
                }
                mine.add(row -> linked.contains(value(table, row, column[0])));
                continue;
            }
            String value = user == null ? null : str(user, column.length > 1 ? column[1] : "Id");
            mine.add(row -> value != null && value.equals(value(table, row, column[0])));
        }
        return row -> mine.stream().anyMatch(p -> p.test(row));
    }

    /**
     * The rows of a table, or of a view: one row per group of the underlying rows, with the
     * group's columns and the sum of the summed column.
     */
    private List<JsonObject> source(String table) {
        String view = conf("views", table);
        if (view == null) {
            return rows(table);
        }
        String[] part = view.split(":");
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject row : rows(part[0])) {
            StringBuilder key = new StringBuilder();
            JsonObject group = new JsonObject();
            for (String column : part[1].split(",")) {
                String value = value(part[0], row, column);
                key.append(value).append('|');
                group.addProperty(column, value);
            }
            JsonObject sum = groups.computeIfAbsent(key.toString(), k -> group);
            sum.addProperty(part[2], num(d(str(sum, part[2])) + d(value(part[0], row, part[2]))));
        }
        return new ArrayList<>(groups.values());
    }

    /**
     * The columns asked for (all stored and joined ones when none), and the asked subtables.
     */
    JsonObject project(String table, JsonObject row, List<String> limits, boolean includeLong, List<String> subtables) {
        JsonObject out = new JsonObject();
        if (limits.isEmpty()) {
            for (Map.Entry<String, JsonElement> column : row.entrySet()) {
                String name = table + "." + column.getKey();
                if ((includeLong || !longColumns.contains(name)) && !secretColumns.contains(name)) {
                    out.add(column.getKey(), column.getValue());
                }
            }
            for (String join : config.getAsJsonObject("joins").keySet()) {
                String column = join.substring(join.indexOf('.') + 1);
                String value = join.startsWith(table + ".") && !out.has(column) ? value(table, row, column) : null;
                if (value != null) {
                    out.addProperty(column, value);
                }
            }
        }
        for (String column : limits) {
            String value = column.startsWith("[") || secretColumns.contains(table + "." + column) ? null : value(table, row, column);
            if (value != null) {
                out.addProperty(column, value);
            }
        }
        for (String name : subtables == null ? Collections.<String>emptyList() : config.getAsJsonObject("subtables").keySet()) {
            String sub = name.substring(name.indexOf('.') + 1);
            if (name.startsWith(table + ".") && (subtables.isEmpty() || subtables.contains(sub))) {
                String[] spec = conf("subtables", name).split(" ", 2);
                String[] child = spec[0].split("[.=]");
                Predicate<JsonObject> keep = spec.length > 1 ? new Parser(child[0], spec[1]).parse() : line -> true;
                JsonArray rows = new JsonArray();
                for (JsonObject line : where(child[0], child[1], value(table, row, child.length > 2 ? child[2] : "Id"))) {
                    if (keep.test(line)) {
                        rows.add(project(child[0], line, Collections.<String>emptyList(), false, subtables));
                    }
                }
                out.add(sub, rows);
            }
        }
        return out;
    }
}
