/*
 * Abstract data-binding base holding two ImageView references, backView and confirmView, stored as
 * public final fields from the subclass constructor's last two arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBaseBinding extends ViewDataBinding {

    public final ImageView backView;
    public final ImageView confirmView;

    public ImagePairBaseBinding(Object bindingComponent, View root, int localFieldCount 
        , ImageView backView
        , ImageView confirmView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backView = backView;
        this.confirmView = confirmView;
    }

}
