/*
 * Single click handler shared by the operator form's fields and image views, which routes each
 * click by view id through a nested chain of checks. Picker fields hide the soft keyboard before
 * opening a picker or loading its data. Add-image views open the gallery with a value for each
 * slot, clear icons reset a slot's image to null, and image views open the stored image URL. A
 * null view, or a view whose id matches none of the twelve listed ids, does nothing.
 */
package com.ixveno.light.identify.fragment;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.KeyboardUtils;

public final class OperatorFieldClickListener extends NoDoubleClickListener {
    final OperatorFragment fragment;

    OperatorFieldClickListener(OperatorFragment operatorFragment) {
        this.fragment = operatorFragment;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View view) {
        // The id is boxed so that a null view yields null, which fails every comparison and falls
        // through to the final return.
        Integer num;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        // Each non-matching test descends into the next block, and a match exits its block to run
        // the code after the closing brace. The action for tv_type therefore sits at the very end,
        // and the action for iv_image_card is innermost.
        if (num == null || num != R.id.tv_type) {
            if (num == null || num != R.id.tv_loc) {
                if (num == null || num != R.id.tv_operator_card) {
                    if (num == null || num != R.id.view_add_img) {
                        if (num == null || num != R.id.iv_image_license_clear) {
                            if (num == null || num != R.id.view_add_prove_img) {
                                if (num == null || num != R.id.iv_image_prove_clear) {
                                    if (num == null || num != R.id.view_operator_add_img) {
                                        if (num == null || num != R.id.iv_image_card_clear) {
                                            if (num == null || num != R.id.iv_image_license) {
                                                if (num == null || num != R.id.iv_image_prove) {
                                                    // The three image-view branches read mIdentifyBO and
                                                    // its image object without null checks, so both must
                                                    // be set before these views are clicked.
                                                    if (num != null && num == R.id.iv_image_card) {
                                                        OperatorFragment operatorFragment = this.fragment;
                                                        operatorFragment.goPhoto(operatorFragment.mIdentifyBO.getHolding_certificate().getUrl());
                                                        return;
                                                    }
                                                    return;
                                                }
                                                OperatorFragment operatorFragment = this.fragment;
                                                operatorFragment.goPhoto(operatorFragment.mIdentifyBO.getAttorney().getUrl());
                                                return;
                                            }
                                            OperatorFragment operatorFragment = this.fragment;
                                            operatorFragment.goPhoto(operatorFragment.mIdentifyBO.getBusiness_license().getUrl());
                                            return;
                                        }
                                        this.fragment.setCardImage(null);
                                        return;
                                    }
                                    // Each add-image view passes its own value to gotoGallery:
                                    // 4097 for view_add_img, 4098 for view_add_prove_img and 4099
                                    // for view_operator_add_img.
                                    this.fragment.gotoGallery(4099);
                                    return;
                                }
                                this.fragment.setProveImage(null);
                                return;
                            }
                            this.fragment.gotoGallery(4098);
                            return;
                        }
                        this.fragment.setLicenseImage(null);
                        return;
                    }
                    this.fragment.gotoGallery(4097);
                    return;
                }
                // tv_operator_card and tv_loc start data loading through getCardData and
                // getLocData instead of showing a picker directly.
                KeyboardUtils.hideKeyboard(this.fragment.getActivity());
                this.fragment.getCardData();
                return;
            }
            KeyboardUtils.hideKeyboard(this.fragment.getActivity());
            this.fragment.getLocData();
            return;
        }
        // tv_type shows the operator-type picker returned by getMOperatorTypePop, after hiding the
        // keyboard.
        KeyboardUtils.hideKeyboard(this.fragment.getActivity());
        this.fragment.getMOperatorTypePop().show();
    }
}
