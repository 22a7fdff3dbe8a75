package app.util;

import android.content.Context;

import core.event.model.EventRecord;
import model.log.entry.LogRecord;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.device.AppContext;
import app.usage.session.EventReporter;
import app.strings.StringDecoder;

/**
 * object format List data file
 */
public class ObjectFileStore {

    public static long fileSize(File file) {
        return file.exists() && file.isFile() ? file.length() : 0;
    }

    public static List<EventRecord> loadList(String key) {
        List<EventRecord> event_log_objects = new ArrayList<>();
        ObjectInputStream inputSteam = null;
        try {
            String file_name = AppContext.getContext().getFilesDir() + StringDecoder.decode("") + key;
            File file = new File(file_name);
            if (fileSize(file) > 2048 * 1024) {//超过2M文件要删除
                EventReporter.reportEvent(30);
                AppContext.getContext().deleteFile(key);
            } else {
                inputSteam = new ObjectInputStream(AppContext.getContext().openFileInput(key));
                EventRecord[] file_event_log_objects = (EventRecord[]) inputSteam.readObject();
                event_log_objects = Arrays.asList(file_event_log_objects);

                AppContext.getContext().deleteFile(key);//delete
            }
        } catch (Exception e) {
        } finally {
            try {
                if (inputSteam != null)
                    inputSteam.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return event_log_objects;
    }


    public static void mergeStoredFiles() {
        //all file
        File file = new File(AppContext.getContext().getFilesDir() + "");
        List<EventRecord> event_list = new ArrayList<>();
        String[] file_list = file.list();
        if (hasMatchingFile(file_list, StringDecoder.decode(""))) {
            for (int i = 0; i < file_list.length; i++) {
                if (file_list[i] != null && file_list[i].contains(StringDecoder.decode(""))) {//处理多馀文件
                    List<EventRecord> tmp_event_list = loadList(file_list[i]);
                    event_list.addAll(tmp_event_list);
                }
            }
            saveList(event_list, KeyPrefixProvider.getKeyPrefix() + StringDecoder.decode("") + StringDecoder.decode(""));
        }
    }

    public static boolean saveList(List<EventRecord> event_log_objects, String key) {
        ObjectOutputStream outputStream = null;
        boolean ret = false;
        if (event_log_objects != null&&event_log_objects.size()>0) {
            List<EventRecord> file_event_log_objects=new ArrayList<>();
            file_event_log_objects.addAll(loadList(key));
            file_event_log_objects.addAll(event_log_objects);
            try {
                outputStream = new ObjectOutputStream(new BufferedOutputStream(AppContext.getContext()
                        .openFileOutput(key, Context.MODE_PRIVATE)));
                EventRecord[] array = new EventRecord[file_event_log_objects.size()];
                file_event_log_objects.toArray(array);
                outputStream.writeObject(array);
                ret = true;
            } catch (Exception e) {
            } finally {
                try {
                    if (outputStream != null)
                        outputStream.close();
                } catch (Exception e) {
                }
            }
        }
        return ret;
    }

    public static boolean hasMatchingFile(String[] allFiles, String s) {
        boolean hasFiles = false;
        if (allFiles != null) {
            for (int i = 0; i < allFiles.length; i++) {
                if (allFiles[i].contains(s) && !allFiles[i].equals(KeyPrefixProvider.getKeyPrefix() + s)) {
                    hasFiles = true;
                    break;
                }
            }
        }
        return hasFiles;
    }
    public static List<LogRecord> loadLogList(String key) {
        List<LogRecord> event_log_objects = new ArrayList<>();
        ObjectInputStream inputSteam = null;
        try {
            String file_name = AppContext.getContext().getFilesDir() + StringDecoder.decode("") + key;
            File file = new File(file_name);
            if (fileSize(file) > 2048 * 1024) {//超过2M文件要删除
                EventReporter.reportEvent(31);
                AppContext.getContext().deleteFile(key);
            } else {
                inputSteam = new ObjectInputStream(AppContext.getContext().openFileInput(key));
                LogRecord[] file_event_log_objects = (LogRecord[]) inputSteam.readObject();
                event_log_objects = Arrays.asList(file_event_log_objects);

                AppContext.getContext().deleteFile(key);//delete
            }
        } catch (FileNotFoundException e) {
        } catch (ClassNotFoundException e) {
        } catch (IOException e1) {
        } finally {
            try {
                if (inputSteam != null)
                    inputSteam.close();
            } catch (IOException e) {
            }
        }

        return event_log_objects;
    }


    public static void mergeSecondaryFiles() {
        //all file
        File file = new File(AppContext.getContext().getFilesDir() + "");
        List<EventRecord> event_list = new ArrayList<>();
        String[] file_list = file.list();
        if (hasMatchingFile(file_list, StringDecoder.decode(""))) {
            for (int i = 0; i < file_list.length; i++) {
                if (file_list[i] != null && file_list[i].contains(StringDecoder.decode(""))) {//处理多馀文件
                    List<EventRecord> tmp_event_list = loadList(file_list[i]);
                    event_list.addAll(tmp_event_list);
                }
            }
            saveList(event_list, KeyPrefixProvider.getKeyPrefix() + StringDecoder.decode("") + StringDecoder.decode(""));
        }
    }
    public static boolean saveLogList(List<LogRecord> data, String key) {
        ObjectOutputStream outputStream = null;
        boolean ret = false;
        try {
            if (data != null&&data.size()>0) {
                List<LogRecord> file_event_log_objects=new ArrayList<>();
                file_event_log_objects.addAll(loadLogList(key));
                file_event_log_objects.addAll(data);
                outputStream = new ObjectOutputStream(new BufferedOutputStream(AppContext.getContext().openFileOutput(key, Context.MODE_PRIVATE)));
                LogRecord[] arr = new LogRecord[file_event_log_objects.size()];
                file_event_log_objects.toArray(arr);
                outputStream.writeObject(arr);
                ret = true;
            }
        } catch (Exception e) {

        } finally {
            try {
                if (outputStream != null)
                    outputStream.close();
            } catch (Exception e) {

            }
        }
        return ret;
    }
    public static void mergeLogFiles() {
        //all file
        File file = new File(AppContext.getContext().getFilesDir() + "");
        List<LogRecord> event_list = new ArrayList<>();
        String[] file_list = file.list();
        if (hasMatchingFile(file_list, StringDecoder.decode(""))) {
            for (int i = 0; i < file_list.length; i++) {
                if (file_list[i] != null && file_list[i].contains(StringDecoder.decode(""))) {//处理多馀文件
                    List<LogRecord> tmp_event_list = loadLogList(file_list[i]);
                    event_list.addAll(tmp_event_list);
                }
            }
            saveLogList(event_list, KeyPrefixProvider.getKeyPrefix() + StringDecoder.decode("") + StringDecoder.decode(""));
        }
    }
    public static void mergeSecondaryLogFiles() {
        //all file
        File file = new File(AppContext.getContext().getFilesDir() + "");
        List<LogRecord> event_list = new ArrayList<>();
        String[] file_list = file.list();
        if (hasMatchingFile(file_list, StringDecoder.decode(""))) {
            for (int i = 0; i < file_list.length; i++) {
                if (file_list[i] != null && file_list[i].contains(StringDecoder.decode(""))) {//处理多馀文件
                    List<LogRecord> tmp_event_list = loadLogList(file_list[i]);
                    event_list.addAll(tmp_event_list);
                }
            }
            saveLogList(event_list, KeyPrefixProvider.getKeyPrefix() + StringDecoder.decode("") + StringDecoder.decode(""));
        }
    }
}
