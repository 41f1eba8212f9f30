/*
 * Builds ActivityGiftSignBinding from an inflated activity_gift_sign tree: a static table gives
 * each id-bearing view a slot, mapBindings gathers the views into a 26-slot array, and the private
 * constructor casts each slot into the matching parent field. The layout binds no variables or
 * expressions, so the binding cycle reduces to a dirty flag that invalidateAll raises,
 * requestRebind schedules, and executeBindings clears. Each method that reads or writes that flag
 * does so while holding the object's monitor.
 */
package com.veldevel.texttovoice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

public class ActivityGiftSignBindingImpl extends ActivityGiftSignBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings builds no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barView, 1);
        sViewsWithIds.put(R.id.back_icon, 2);
        sViewsWithIds.put(R.id.iv_num, 3);
        sViewsWithIds.put(R.id.iv_gift, 4);
        sViewsWithIds.put(R.id.tv_integral, 5);
        sViewsWithIds.put(R.id.btn_exchange, 6);
        sViewsWithIds.put(R.id.v_week, 7);
        sViewsWithIds.put(R.id.tv_count_day, 8);
        sViewsWithIds.put(R.id.w_num_1, 9);
        sViewsWithIds.put(R.id.w_name_1, 10);
        sViewsWithIds.put(R.id.w_num_2, 11);
        sViewsWithIds.put(R.id.w_name_2, 12);
        sViewsWithIds.put(R.id.w_num_3, 13);
        sViewsWithIds.put(R.id.w_name_3, 14);
        sViewsWithIds.put(R.id.w_num_4, 15);
        sViewsWithIds.put(R.id.w_name_4, 16);
        sViewsWithIds.put(R.id.w_num_5, 17);
        sViewsWithIds.put(R.id.w_name_5, 18);
        sViewsWithIds.put(R.id.w_num_6, 19);
        sViewsWithIds.put(R.id.w_name_6, 20);
        sViewsWithIds.put(R.id.w_num_7, 21);
        sViewsWithIds.put(R.id.w_name_7, 22);
        sViewsWithIds.put(R.id.btn_sign, 23);
        sViewsWithIds.put(R.id.tv_sign_rule, 24);
        sViewsWithIds.put(R.id.tv_sign_rule_text, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityGiftSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each view whose id is in sViewsWithIds
        // at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityGiftSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order, so the indices jump:
        // backIcon comes from slot 2 and barView from slot 1, as the table assigns. Zero local
        // fields means nothing is observed. A wrong index would put a view in the wrong field or
        // fail the cast when the types differ.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[6]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[10]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[12]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[14]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[16]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[18]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[20]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[22]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[9]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[11]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[13]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[15]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[17]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[19]
            , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[21]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears whatever tag the root carried before setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass of executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs, because both the field's
            // initial value and 0x1 are nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored; it reports true for every id, including
        // ids this layout does not know.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is registered, so no change can reach here and
        // nothing is marked dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no expressions, so no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
