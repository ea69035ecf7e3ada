/*
 * Collects the parts of a read in one mutable object that TCQueryTask hands to request as the
 * body. Fields stay null until set, so unset parts can be told apart from zero or empty. List
 * fields grow through add, and single fields are replaced by each call. Tasks fill defaults
 * through the package-private setDefaultCount and setCountOnly just before sending.
 */
package takecare.net.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What a read asks for; it is sent as it is, one JSON field per member. Params, Operators and
 * Values pair by position (operator "==" when none is given), Conditions join neighbouring pairs
 * ("&&" when none is given). Condition and ViewCondition are expressions such as
 * "${StatusKey} == '1' && (${A} == 'True' || ${B} == 'True')". Sort keeps the order of the calls.
 * Every call adds to what earlier calls gave; null adds nothing.
 */
public class TCQueryBuilder {

    /**
     * Field names are capitalised as they appear in the sent JSON, so renaming one changes what
     * the server reads.
     */
    private String OperationId;
    private List<String> Params;
    private List<String> Operators;
    private List<String> Values;
    private List<String> Conditions;
    private String Condition;
    private String ViewTableName;
    private String ViewCondition;
    private List<String> Limits;
    private List<String> Sort;
    private Integer Index;
    private Integer Count;
    private Boolean IncludeSubtables;
    private List<String> Subtables;
    private Boolean IncludeLong;
    private Boolean CountOnly;

    /**
     * Creates the list on first use and appends every item, nulls included. A null array returns
     * the list unchanged, so it may stay null. For example, add(null, "A", "B") gives [A, B], then
     * adding "C" gives [A, B, C].
     */
    private static List<String> add(List<String> list, String... items) {
        if (items == null) {
            return list;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(Arrays.asList(items));
        return list;
    }

    public TCQueryBuilder addOperationId(String operationId) {
        OperationId = operationId;
        return this;
    }

    /**
     * Params, Operators and Values are separate lists, so later additions pair only by position.
     * After ("A", "B") and ("1", "2"), adding "C" and then "3" pairs C with 3.
     */
    public TCQueryBuilder addQueryParams(String... params) {
        Params = add(Params, params);
        return this;
    }

    public TCQueryBuilder addQueryOperators(String... operators) {
        Operators = add(Operators, operators);
        return this;
    }

    public TCQueryBuilder addQueryValues(String... values) {
        Values = add(Values, values);
        return this;
    }

    public TCQueryBuilder addQueryConditions(String... conditions) {
        Conditions = add(Conditions, conditions);
        return this;
    }

    public TCQueryBuilder setCondition(String condition) {
        Condition = condition;
        return this;
    }

    public TCQueryBuilder addViewTableName(String viewTableName) {
        ViewTableName = viewTableName;
        return this;
    }

    public TCQueryBuilder addViewCondition(String viewCondition) {
        ViewCondition = viewCondition;
        return this;
    }

    /**
     * Columns to return; none means all.
     */
    public TCQueryBuilder addLimits(String... limits) {
        Limits = add(Limits, limits);
        return this;
    }

    public TCQueryBuilder addAscParams(String... params) {
        // Each name gets its own suffixed entry, so addAscParams("Date") then addDescParams("Id")
        // leaves Sort as ["Date asc", "Id desc"].
        for (int i = 0; params != null && i < params.length; i++) {
            Sort = add(Sort, params[i] + " asc");
        }
        return this;
    }

    public TCQueryBuilder addDescParams(String... params) {
        for (int i = 0; params != null && i < params.length; i++) {
            Sort = add(Sort, params[i] + " desc");
        }
        return this;
    }

    /**
     * Page number, from 0.
     */
    public TCQueryBuilder addIndex(int index) {
        Index = index;
        return this;
    }

    /**
     * Rows per page; -1 for all.
     */
    public TCQueryBuilder addCount(int count) {
        Count = count;
        return this;
    }

    public TCQueryBuilder setIncludeSubtables(boolean includeSubtables) {
        IncludeSubtables = includeSubtables;
        return this;
    }

    /**
     * The child tables to return in each row; none means all.
     */
    public TCQueryBuilder addSubtablesLimits(String... subtables) {
        Subtables = add(Subtables, subtables);
        return this;
    }

    public TCQueryBuilder setIncludeLong(boolean includeLong) {
        IncludeLong = includeLong;
        return this;
    }

    /**
     * Fills Count only when no addCount came first, so a caller's value always wins over a task's
     * default. Once set, the value stays, because the builder is reused.
     */
    void setDefaultCount(int count) {
        if (Count == null) {
            Count = count;
        }
    }

    /**
     * Nothing resets it, so a builder once used for a count keeps asking only for a count.
     */
    void setCountOnly() {
        CountOnly = true;
    }
}
