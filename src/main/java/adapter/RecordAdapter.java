package adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.FileListBinding;

import flc.ast.bean.MyImgAndVideoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import zhitong.cili.dmcomy.R;

/**
 * The day groups of saved paintings: the day, its count and its images. Taps on an image reach
 * this adapter's item click listener with the day's ImgAdapter.
 */
public class RecordAdapter extends BaseQuickAdapter<MyImgAndVideoBean, BaseDataBindingHolder<FileListBinding>> {

    public boolean editMode;

    public RecordAdapter() {
        super(R.layout.item_record);
    }

    @Override
    protected void convert(BaseDataBindingHolder<FileListBinding> holder, MyImgAndVideoBean item) {
        FileListBinding binding = holder.getDataBinding();
        binding.createTimeView.setText(item.getDate());
        binding.sizeView.setText(String.valueOf(item.getList().size()));
        ImgAdapter imgAdapter = new ImgAdapter();
        imgAdapter.editMode = editMode;
        imgAdapter.setList(item.getList());
        imgAdapter.setOnItemClickListener(getOnItemClickListener());
        binding.listView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
        binding.listView.setAdapter(imgAdapter);
    }
}
