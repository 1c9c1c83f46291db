/*
 * Abstract holder of the five views of an indexed list row. A concrete subclass finds the views
 * and passes them to the constructor, after which the final fields cannot change. Nothing here
 * binds data; callers write into the fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Holds a round image with index, description, seen count and title texts.
 */
public abstract class ImageIndexItemBaseBinding extends ViewDataBinding {

    public final RoundImageView imageView;
    public final TextView indexView;
    public final TextView descriptionView;
    public final TextView seeView;
    public final TextView titleView;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable local fields it tracks.
     */
    public ImageIndexItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , RoundImageView imageView
        , TextView indexView
        , TextView descriptionView
        , TextView seeView
        , TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.indexView = indexView;
        this.descriptionView = descriptionView;
        this.seeView = seeView;
        this.titleView = titleView;
    }

}
