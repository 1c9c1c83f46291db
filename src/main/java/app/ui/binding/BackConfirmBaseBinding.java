/*
 * Abstract data-binding base that holds two final ImageView references, back and confirm, handed
 * in by a subclass constructor after the layout's views have been mapped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BackConfirmBaseBinding extends ViewDataBinding {

    public final ImageView backView;
    public final ImageView confirmView;

    public BackConfirmBaseBinding(Object bindingComponent, View root, int localFieldCount 
        , ImageView backView
        , ImageView confirmView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backView = backView;
        this.confirmView = confirmView;
    }

}
