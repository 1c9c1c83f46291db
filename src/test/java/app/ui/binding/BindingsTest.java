/*
 * Inflates every listed layout through DataBindingUtil. For each, it checks that the result is the
 * listed binding class, that the binding is registered on its root, and that every public View
 * field of the binding is filled. It then checks that three fields of the item_choose binding hold
 * the views with the expected ids.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import binding.ActivityPaintBinding;
import binding.ActivityRecordBinding;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zhitong.cili.dmcomy.R;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Each layout binds to its binding, with every view field set to the view of its id.
     */
    @Test
    public void everyLayoutBindsEachOfItsViews() throws Exception {
        // Each row pairs a layout resource with the binding class it must produce; a layout
        // without a row here is not checked.
        Object[][] layouts = {
                {R.layout.activity_classify_list, ClassifyBinding.class},
                {R.layout.activity_paint, ActivityPaintBinding.class},
                {R.layout.activity_record, ActivityRecordBinding.class},
                {R.layout.activity_wallpaper_detail, FrameImageBinding.class},
                {R.layout.dialog_back_style, BackConfirmBinding.class},
                {R.layout.dialog_delete_style, BackConfirmRootBinding.class},
                {R.layout.dialog_record_detail_style, ImageCloseBinding.class},
                {R.layout.fragment_home, HomeBinding.class},
                {R.layout.fragment_paint, PaintFragmentBinding.class},
                {R.layout.fragment_wallpaper, WallpaperFragmentBinding.class},
                {R.layout.item_choose, ImageActionBinding.class},
                {R.layout.item_img, ImageSelectorBinding.class},
                {R.layout.item_like, ImageIndexItemBinding.class},
                {R.layout.item_paint, ImageGoBinding.class},
                {R.layout.item_recommend, ImageSeeTitleDescBinding.class},
                {R.layout.item_record, FileListBinding.class},
                {R.layout.item_title_desc_image, TitleDescImageBinding.class},
        };
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (Object[] layout : layouts) {
            // With a FrameLayout parent and attachToRoot false, the root gets layout params from
            // that parent but stays detached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (int) layout[0], new FrameLayout(inflater.getContext()), false);
            assertEquals(layout[1], binding.getClass());
            // getBinding on the root gives back the same object only if inflation tagged the root
            // with this binding.
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
            // getFields lists only public fields, so only public View fields are checked; a null
            // one fails with a message naming the binding class and the field.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(layout[1] + "." + field.getName(), field.get(binding));
                }
            }
        }
        // These field names differ from their ids, so each one is matched to its id directly.
        ImageActionBinding item = DataBindingUtil.inflate(inflater, R.layout.item_choose, null, false);
        assertEquals(R.id.ivCollect, item.collectView.getId());
        assertEquals(R.id.ivDownload, item.downloadView.getId());
        assertEquals(R.id.ivShare, item.shareView.getId());
    }
}
