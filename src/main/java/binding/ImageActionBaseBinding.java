package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Holds a round image with collect, download and share buttons. Fields are final and are set once
 * by the subclass.
 */
public abstract class ImageActionBaseBinding extends ViewDataBinding {

    public final ImageView collectView;
    public final ImageView downloadView;
    public final RoundImageView imageView;
    public final ImageView shareView;

    public ImageActionBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView collectView
        , ImageView downloadView
        , RoundImageView imageView
        , ImageView shareView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.collectView = collectView;
        this.downloadView = downloadView;
        this.imageView = imageView;
        this.shareView = shareView;
    }

}
