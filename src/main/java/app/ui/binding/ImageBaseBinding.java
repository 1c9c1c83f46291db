/*
 * Abstract data-binding base that exposes one ImageView, imageView, assigned from its
 * constructor's last argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public final ImageView imageView;

    public ImageBaseBinding(Object bindingComponent, View root, int localFieldCount 
        , ImageView goView
        , ImageView imageView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

}
