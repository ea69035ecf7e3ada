/*
 * Wraps an ORMLite RuntimeExceptionDao for SearchBean: add stamps a keyword with the current time,
 * querys orders rows by that time, and deleteAll clears the table. SQLExceptions from the query
 * and delete builders are rethrown as RuntimeExceptions.
 */
package com.zendaren.babymarket.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zendaren.babymarket.bean.SearchBean;
import com.zendaren.babymarket.db.DBHelper;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The local search history. A keyword is stored once (it is the row id); searching it again
 * only moves it to the top.
 */
public class TableSearchDao {

    private final RuntimeExceptionDao<SearchBean, String> dao;

    public TableSearchDao() {
        dao = DBHelper.getInstance().getRuntimeExceptionDao(SearchBean.class);
    }

    public void add(String keyword) {
        SearchBean bean = new SearchBean();
        bean.setId(keyword);
        bean.setKeyword(keyword);
        // Sortable to the millisecond, so querys() can order by it.
        bean.setDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()));
        // The keyword is also the id, so createOrUpdate finds an earlier row for it and overwrites
        // its time, while a new keyword gets a new row.
        dao.createOrUpdate(bean);
    }

    /**
     * Uses only the bean's keyword; the bean's other fields are ignored, and the time is stamped
     * fresh.
     */
    public void add(SearchBean bean) {
        add(bean.getKeyword());
    }

    /**
     * Every stored keyword, the latest search first.
     */
    public List<SearchBean> querys() {
        try {
            return dao.queryBuilder().orderBy("DateTime", false).query();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void deleteAll() {
        try {
            // A delete builder with no where clause removes every row.
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
