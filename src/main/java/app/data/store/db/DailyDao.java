/*
 * Keeps one shared SQLiteDatabase in a static field and reads and writes two tables through it:
 * mood entries with a time string and a source id, and charge records with date, length and money,
 * all stored as text. init must run first; until it has, every query returns an empty list or null
 * and nothing is written. Inserts copy bean getters into ContentValues, while queries walk a
 * cursor and fill fresh beans through their setters. querySummary asks SQLite for totals over all
 * charge records in a single aggregate row.
 */
package app.data.store.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.store.db.bean.ChargeRecordBean;
import app.data.store.db.bean.ChargeRecordResultBean;
import app.data.store.db.bean.MoodBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * @Description: 表结构
 *      create table tb_mood(id integer primary key autoincrement, sourceId varchar(20), timeStr varchar(20))
 *
 *      create table tb_charge(id integer primary key autoincrement, length varchar(20), money varchar(20), date varchar(20))
 */
@SuppressLint("Range")
public final class DailyDao {
    /**
     * Set once by init and read by every other method; null means the database is not opened yet.
     */
    public static SQLiteDatabase database;
    public static final DailyDao INSTANCE = new DailyDao();

    /**
     * @Description: 查询心情
     * @return List<MoodBean>
     */
    public final List<MoodBean> queryMoods() {
        List<MoodBean> list = new ArrayList<>();
        SQLiteDatabase db = database;
        if (db != null) {
            // Reads every row with no filter or ordering, so an empty table gives an empty list.
            Cursor cursor = db.rawQuery("select * from tb_mood", null);
            while (cursor.moveToNext()) {
                // Mask 3 makes the constructor pass null for both fields before the setters below
                // fill them.
                MoodBean mood = new MoodBean(null, null, 3, null);
                mood.setTimeStr(cursor.getString(cursor.getColumnIndex("timeStr")));
                mood.setSourceId(cursor.getString(cursor.getColumnIndex("sourceId")));
                list.add(mood);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * @Description: 初始化数据库
     * @param context:
     */
    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Repeated calls keep the first handle, so a context passed later is not used.
        if (database == null) {
            database = new DbHelper(context).getWritableDatabase();
        }
    }

    /**
     * @Description: 插入记录
     * @param bean:
     * @return boolean
     */
    public final boolean insertCharge(ChargeRecordBean bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        ContentValues values = new ContentValues();
        values.put("date", bean.getDate());
        values.put("length", bean.getLength());
        values.put("money", bean.getMoney());
        SQLiteDatabase db = database;
        // insert returns the new row id or -1 on failure, so this gives false only when the insert
        // reports -1.
        return !(db != null && -1 == db.insert("tb_charge", null, values));
    }

    /**
     * @Description: 插入心情
     * @param moodBean :
     * @return boolean
     */
    public final boolean insertMood(MoodBean moodBean) {
        Intrinsics.checkNotNullParameter(moodBean, "moodBean");
        ContentValues values = new ContentValues();
        values.put("timeStr", moodBean.getTimeStr());
        values.put("sourceId", moodBean.getSourceId());
        SQLiteDatabase db = database;
        return !(db != null && -1 == db.insert("tb_mood", null, values));
    }

    public final List<ChargeRecordBean> queryCharges() {
        List<ChargeRecordBean> list = new ArrayList<>();
        SQLiteDatabase db = database;
        if (db != null) {
            Cursor cursor = db.rawQuery("select * from tb_charge", null);
            while (cursor.moveToNext()) {
                ChargeRecordBean bean = new ChargeRecordBean(null, null, null);
                bean.setDate(cursor.getString(cursor.getColumnIndex("date")));
                bean.setLength(cursor.getString(cursor.getColumnIndex("length")));
                bean.setMoney(cursor.getString(cursor.getColumnIndex("money")));
                list.add(bean);
            }
            cursor.close();
        }
        return list;
    }

    public final ChargeRecordResultBean querySummary() {
        SQLiteDatabase db = database;
        ChargeRecordResultBean resultBean = null;
        if (db != null) {
            // An aggregate with no GROUP BY yields one row even for an empty table; there both
            // sums are NULL and the count is 0, so getString gives null, null and "0".
            Cursor cursor = db.rawQuery("select sum(length) as sumLength,sum(money) as sumMoney,count(id) as sumCount from tb_charge", null);
            while (cursor.moveToNext()) {
                ChargeRecordResultBean bean = new ChargeRecordResultBean(null, null, null);
                bean.setSumLength(cursor.getString(cursor.getColumnIndex("sumLength")));
                bean.setSumCount(cursor.getString(cursor.getColumnIndex("sumCount")));
                bean.setSumMoney(cursor.getString(cursor.getColumnIndex("sumMoney")));
                // The loop runs once, so this keeps the single row; the result is null only when
                // no database is open.
                resultBean = bean;
            }
            cursor.close();
        }
        return resultBean;
    }
}
