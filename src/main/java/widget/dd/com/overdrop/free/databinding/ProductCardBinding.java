/*
 * Binds the product_card layout into a parent the caller supplies, giving typed access to price,
 * period, comparison and savings texts, a savings container frame and a tick icon. There is no
 * inflate form without a parent: the content is added to parent, and parent becomes the binding's
 * root. bind can also wrap any existing container that holds these ids.
 */
package widget.dd.com.overdrop.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import widget.dd.com.overdrop.free.R;

public final class ProductCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView comparison;

    @NonNull
    public final TextView period;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView savings;

    @NonNull
    public final FrameLayout savingsContainer;

    @NonNull
    public final ImageView tick;

    private ProductCardBinding(@NonNull View rootView, @NonNull TextView comparison, @NonNull TextView period,
            @NonNull TextView price, @NonNull TextView savings, @NonNull FrameLayout savingsContainer,
            @NonNull ImageView tick) {
        this.rootView = rootView;
        this.comparison = comparison;
        this.period = period;
        this.price = price;
        this.savings = savings;
        this.savingsContainer = savingsContainer;
        this.tick = tick;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit check, because the content can only be inflated into an existing parent; the
        // exception message names the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent and returns parent, so its
        // result is unused and parent is bound instead. findViewById returns the first match in
        // parent's subtree, so parent must not already hold views with these ids.
        inflater.inflate(R.layout.product_card, parent);
        return bind(parent);
    }

    @NonNull
    public static ProductCardBinding bind(@NonNull View rootView) {
        // rootView stays a plain View, so bind accepts any container and no cast can fail; any id
        // not found leaves its field null.
        return new ProductCardBinding(rootView, rootView.findViewById(R.id.comparison),
                rootView.findViewById(R.id.period), rootView.findViewById(R.id.price),
                rootView.findViewById(R.id.savings), rootView.findViewById(R.id.savings_container),
                rootView.findViewById(R.id.tick));
    }
}
