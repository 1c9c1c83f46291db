/*
 * Lists saved drawings from the PaintFolder directory, grouped by the day each file was last
 * modified, and lets the user view one in a dialog or select several and delete them. getData
 * checks the folder and either shows the empty view or hands the PNG files to getRecordData, which
 * builds the groups in the background. Three things are kept in step: the adapter's editMode flag,
 * the selected flag on each MediaItem, and mSelList of paths. cancelEdit resets all three, and
 * deleteSelFile deletes the listed files, resets edit state and reloads.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;

import adapter.ImgAdapter;
import adapter.RecordAdapter;

import binding.ActivityRecordBinding;

import comparator.DateComparator;

import flc.ast.BaseAc;
import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RecordDetailDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import model.MediaItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import zhitong.cili.dmcomy.R;

public class RecordActivity extends BaseAc<ActivityRecordBinding> {
    /**
     * Paths of the items ticked in edit mode; it fills as items are selected and is emptied by
     * cancelEdit.
     */
    private List<String> mSelList;
    private RecordAdapter mRecordAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_record;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);
        mSelList = new ArrayList<>();
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter = new RecordAdapter();
        mDataBinding.rvRecord.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemClickListener(this);
        mDataBinding.llDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivEdit:
                // Edit mode toggles only when the list has groups; with no data a toast is shown
                // instead.
                if (!CollectionUtils.isEmpty(mRecordAdapter.getData())) {
                    if (mRecordAdapter.editMode) {
                        cancelEdit();
                    } else {
                        clickEdit();
                    }
                } else {
                    ToastUtils.showShort(R.string.no_data_edit_tips);
                }
                break;
            case R.id.llDelete:
                // Deleting needs at least one selected path; the confirm dialog then calls
                // deleteSelFile.
                if (!CollectionUtils.isEmpty(mSelList)) {
                    showDeleteDialog();
                } else {
                    ToastUtils.showShort(R.string.no_choose_pic_tips);
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only clicks whose adapter is an ImgAdapter are acted on. In edit mode a click flips the
        // item's selected flag and either adds its path to mSelList or removes every equal path;
        // outside edit mode it opens the detail dialog for that image.
        if (mRecordAdapter.editMode) {
            if (adapter instanceof ImgAdapter) {
                ImgAdapter imgAdapter = ((ImgAdapter) adapter);
                if (imgAdapter.getItem(position).selected) {
                    imgAdapter.getItem(position).selected = false;
                    Iterator<String> iterator = mSelList.iterator();
                    while (iterator.hasNext()) {
                        String item = iterator.next();
                        if (item.equals(imgAdapter.getItem(position).path)) {
                            iterator.remove();
                        }
                    }
                } else {
                    imgAdapter.getItem(position).selected = true;
                    mSelList.add(imgAdapter.getItem(position).path);
                }
                imgAdapter.notifyDataSetChanged();
            }
        } else {
            if (adapter instanceof ImgAdapter) {
                ImgAdapter imgAdapter = ((ImgAdapter) adapter);
                ShowDetailDialog(imgAdapter.getItem(position).path);
            }
        }
    }

    private void ShowDetailDialog(String path) {
        RecordDetailDialog recordDetailDialog = new RecordDetailDialog(mContext);
        recordDetailDialog.imgPath = path;
        recordDetailDialog.show();
    }

    /**
     * Clears every selected flag across all groups, then hides the delete bar and leaves edit
     * mode, refreshing the adapter after each step.
     */
    private void cancelEdit() {
        mSelList.clear();
        for (MyImgAndVideoBean imgAndVideoBean : mRecordAdapter.getData()) {
            List<MediaItem> imgList = imgAndVideoBean.getList();
            for (MediaItem mediaItem : imgList) {
                if (mediaItem.selected) {
                    mediaItem.selected = false;
                }
            }
        }
        mRecordAdapter.notifyDataSetChanged();

        mDataBinding.llDelete.setVisibility(View.GONE);
        mRecordAdapter.editMode = false;
        mRecordAdapter.notifyDataSetChanged();
    }

    private void clickEdit() {
        mDataBinding.llDelete.setVisibility(View.VISIBLE);
        mRecordAdapter.editMode = true;
        mRecordAdapter.notifyDataSetChanged();
    }

    /**
     * cancelEdit runs before getData, so the reloaded list starts with no selection and an empty
     * mSelList.
     */
    public final void deleteSelFile() {
        for (String path : mSelList) {
            FileUtils.delete(path);
        }
        ToastUtils.showShort(R.string.delete_success_tips);
        cancelEdit();
        getData();
    }

    private void getData() {
        showDialog(getString(R.string.load_tips));
        // Only .png files directly inside PaintFolder are listed, since the false argument turns
        // off recursion. A missing folder and an empty result both clear the adapter and show the
        // empty view.
        if (FileUtils.isFileExists(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/PaintFolder"))) {
            List<File> list = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/PaintFolder"),
                    file -> file.getName().endsWith(".png"), false);
            if (!CollectionUtils.isEmpty(list)) {
                getRecordData(list);
            } else {
                dismissDialog(600L);
                mRecordAdapter.setList(null);
                mDataBinding.emptyView.setVisibility(View.VISIBLE);
                mDataBinding.rvRecord.setVisibility(View.GONE);
            }
        } else {
            dismissDialog(600L);
            mRecordAdapter.setList(null);
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
            mDataBinding.rvRecord.setVisibility(View.GONE);
        }
    }

    private void getRecordData(List<File> list) {
        RxUtil.create(new RxUtil.Callback<List<MyImgAndVideoBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyImgAndVideoBean>> emitter) {
                List<String> paths = new ArrayList<>();
                for (File file : list) {
                    paths.add(file.getPath());
                }
                List<MyImgAndVideoBean> groups = new ArrayList<>();
                // Day keys use the default locale and time zone, so files modified on one local
                // calendar day share a key. For example, three files, two from one day and one
                // from the next, give two groups holding two items and one item.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                Map<String, List<MediaItem>> groupMap = new HashMap<>();
                for (String filePath : paths) {
                    File file = FileUtils.getFileByPath(filePath);
                    // When getFileByPath returns null, the time is -1, so the item falls into the day just
                    // before the epoch.
                    long time = file == null ? -1L : file.lastModified();
                    String key = dateFormat.format(new Date(time));
                    if (!groupMap.containsKey(key)) {
                        groupMap.put(key, new ArrayList<>());
                    }
                    List<MediaItem> groupItems = groupMap.get(key);
                    groupItems.add(new MediaItem(filePath, false));
                }
                // HashMap iteration order is not defined, so the group order comes only from the
                // DateComparator sort that follows.
                for (Map.Entry<String, List<MediaItem>> entry : groupMap.entrySet()) {
                    groups.add(new MyImgAndVideoBean(entry.getKey(), entry.getValue(), false));
                }
                Collections.sort(groups, new DateComparator());
                emitter.onNext(groups);
            }

            @Override
            public void accept(List<MyImgAndVideoBean> imgAndVideoBeans) {
                // Groups reach the adapter here, and the list or the empty view is shown depending
                // on whether any group came back.
                dismissDialog(500L);
                if (!CollectionUtils.isEmpty(imgAndVideoBeans)) {
                    mRecordAdapter.setList(imgAndVideoBeans);
                    mDataBinding.rvRecord.setVisibility(View.VISIBLE);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                } else {
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                    mDataBinding.rvRecord.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showDeleteDialog() {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DeleteDialog.DeleteDialogListener() {
            @Override
            public void onConfirm() {
                deleteSelFile();
            }
        });
        deleteDialog.show();
    }
}
