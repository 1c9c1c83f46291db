/*
 * Keeps the favourite list only in a serialized file, never in memory. Each query or change opens
 * the file and deserializes the whole list, and add and del write the whole list back. Items are
 * matched by url with String.equals, so any item with an already stored url counts as collected. A
 * missing file counts as an empty list, while other read or write errors are rethrown as
 * IllegalStateException.
 */
package collect;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.bean.StkResBean;

/**
 * The favourite wallpapers, kept as a serialized list in the app's files dir so they outlive the app.
 * Two items are the same favourite when their urls are equal.
 */
public class CollectManager {

    /**
     * Created eagerly as the single instance; it holds no state of its own.
     */
    private static final CollectManager sInstance = new CollectManager();

    public static CollectManager getInstance() {
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public List<StkResBean> getCollectList() {
        // try-with-resources closes the stream on every path, including the exceptions below.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(getFile()))) {
            return (List<StkResBean>) in.readObject();
        } catch (FileNotFoundException e) {
            // No file yet means nothing has been collected, so a fresh mutable list is returned
            // for add to extend.
            return new ArrayList<>();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isCollect(StkResBean bean) {
        // Each call costs a full file read, and the adapters call this once per bound item.
        return indexOf(getCollectList(), bean) >= 0;
    }

    public void add(StkResBean bean) {
        List<StkResBean> list = getCollectList();
        // Duplicate urls are ignored: adding a second bean with an already stored url leaves the
        // file untouched.
        if (indexOf(list, bean) < 0) {
            list.add(bean);
            save(list);
        }
    }

    public void del(StkResBean bean) {
        List<StkResBean> list = getCollectList();
        // Removes only the first match; add never stores a second item with the same url.
        int index = indexOf(list, bean);
        if (index >= 0) {
            list.remove(index);
            save(list);
        }
    }

    private static int indexOf(List<StkResBean> list, StkResBean bean) {
        for (int i = 0; i < list.size(); i++) {
            // Linear search where the first match wins; returns -1 when no stored url is equal.
            if (list.get(i).getUrl().equals(bean.getUrl())) {
                return i;
            }
        }
        return -1;
    }

    private static void save(List<StkResBean> list) {
        // FileOutputStream truncates the file, so the written list replaces the previous contents
        // entirely.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getFile()))) {
            out.writeObject(list);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static File getFile() {
        // The file lives in the app's internal files dir, resolved through the Application that
        // Utils holds.
        return new File(Utils.getApp().getFilesDir(), "collect.ser");
    }
}
