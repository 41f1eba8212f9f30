/*
 * Concrete binding for fragment_my that locates the screen's views once and evaluates no bound
 * expressions. The public constructor runs mapBindings over the view tree, using sViewsWithIds to
 * place each id'd view at a fixed array slot. The private constructor then casts each slot into
 * the parent's fields, clears the root's tag, tags the root with this binding and marks it dirty.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock:
 * invalidation sets it and schedules a rebind, and executeBindings resets it to zero.
 */
package com.veldevel.texttovoice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null sIncludes means mapBindings handles no included sub-layouts for this screen.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root ScrollView, which is taken from the bindings array at index
        // 0, so the id'd views fill slots 1 through 24.
        sViewsWithIds.put(R.id.my_bg, 1);
        sViewsWithIds.put(R.id.btn_my_set, 2);
        sViewsWithIds.put(R.id.user_view, 3);
        sViewsWithIds.put(R.id.my_avatar, 4);
        sViewsWithIds.put(R.id.my_login, 5);
        sViewsWithIds.put(R.id.my_user_info, 6);
        sViewsWithIds.put(R.id.my_phone, 7);
        sViewsWithIds.put(R.id.my_mem_bg, 8);
        sViewsWithIds.put(R.id.my_mem, 9);
        sViewsWithIds.put(R.id.my_mem_text, 10);
        sViewsWithIds.put(R.id.my_btn_show, 11);
        sViewsWithIds.put(R.id.my_white_bg1, 12);
        sViewsWithIds.put(R.id.my_line_gift, 13);
        sViewsWithIds.put(R.id.my_gift_icon, 14);
        sViewsWithIds.put(R.id.my_gift_btn, 15);
        sViewsWithIds.put(R.id.my_gift_more, 16);
        sViewsWithIds.put(R.id.my_line_us, 17);
        sViewsWithIds.put(R.id.my_us_icon, 18);
        sViewsWithIds.put(R.id.my_ablout_us, 19);
        sViewsWithIds.put(R.id.about_us_icon, 20);
        sViewsWithIds.put(R.id.my_line_feed, 21);
        sViewsWithIds.put(R.id.my_feed_icon, 22);
        sViewsWithIds.put(R.id.my_line_share, 23);
        sViewsWithIds.put(R.id.my_share_icon, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length: the root at slot 0 plus the 24 id entries registered above. A
        // new id in the map needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the slot numbers in sViewsWithIds. For example, aboutUsIcon
        // comes first here but reads slot 20, because R.id.about_us_icon was registered at 20; a
        // wrong slot would cast a different view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tag on the root removes the marker left on it, and setRootTag then stores
        // this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here means executeBindings runs once on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to record that a rebind is due. It replaces the all-ones
                // start value, because field initializers run right after the super call and
                // before this constructor line.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so this returns true from construction until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field change needs a rebind; with
        // a local field count of 0, none are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since this class sets no view properties
            // from expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
