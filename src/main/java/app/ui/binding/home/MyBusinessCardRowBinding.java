/*
 * bind finds the six child views by id under the given root and hands them, with the root cast to
 * ConstraintLayout, to the private constructor, which only stores them. No lookup is checked, so
 * an absent id leaves its field null.
 */
package app.ui.binding.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.cajacusco.R;

/**
 * Card row of a business detail (row_cc_my_business_card_detail): the coloured background, the
 * title with its line, the image and the list of card items.
 */
public final class MyBusinessCardRowBinding {

    public final ConstraintLayout root;
    public final FrameLayout flBackGround;
    public final ImageView ivImg;
    public final ProgressBar pbImg;
    public final TextView tvTitle;
    public final FrameLayout flLineTitle;
    public final RecyclerView rvCard;

    private MyBusinessCardRowBinding(ConstraintLayout root, FrameLayout flBackGround, ImageView ivImg, ProgressBar pbImg,
                                     TextView tvTitle, FrameLayout flLineTitle, RecyclerView rvCard) {
        this.root = root;
        this.flBackGround = flBackGround;
        this.ivImg = ivImg;
        this.pbImg = pbImg;
        this.tvTitle = tvTitle;
        this.flLineTitle = flLineTitle;
        this.rvCard = rvCard;
    }

    /**
     * Arguments must follow the constructor's order; flBackGround and flLineTitle are both
     * FrameLayout, so exchanging their lookups would still compile and bind each field to the
     * other view.
     */
    public static MyBusinessCardRowBinding bind(View root) {
        return new MyBusinessCardRowBinding((ConstraintLayout) root, root.findViewById(R.id.flBackGround), root.findViewById(R.id.ivImg),
            root.findViewById(R.id.pbImg), root.findViewById(R.id.tvTitle), root.findViewById(R.id.flLineTitle),
            root.findViewById(R.id.rvCard));
    }
}
