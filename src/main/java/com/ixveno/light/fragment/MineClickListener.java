/*
 * Sends clicks on the profile screen to their destinations by comparing the clicked view's id
 * against a fixed set of resource ids. Most ids open an activity through the fragment; the
 * recharge entry first needs a non-null context and a passing auth check, the avatar goes through
 * UserJumper, and the edit-info entry forwards verification data. Destinations read fragment state
 * that UserInfoUpdater fills in (userId, isMyself, avatarUrl, authenticationType) plus isVerify,
 * so a click before user info loads passes earlier values.
 */
package com.ixveno.light.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.activity.AnswerRoomHistoryActivity;
import com.ixveno.light.activity.HelpActivity;
import com.ixveno.light.activity.MyAlbumAndLiveActivity;
import com.ixveno.light.activity.MyDiaryAndVlogActivity;
import com.ixveno.light.activity.MyFansActivity;
import com.ixveno.light.activity.PersonalInfoEditActivity;
import com.ixveno.light.activity.StudyRoomSponsorHistoryActivity;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.activity.vloglist.FreeLiveRecordActivity;
import com.ixveno.light.identify.activity.IdentifyActivity;
import com.ixveno.light.im.AuthChecker;
import com.ixveno.light.im.UserJumper;
import com.ixveno.light.netdisk.view.activity.MyNetdist.MyNetdiskActivity;
import com.ixveno.light.wallet.activity.CustomRecordActivity;
import com.ixveno.light.wallet.activity.MyProfitActivity;
import com.ixveno.light.wallet.activity.WalletChargeActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class MineClickListener extends DebouncedClickListener {
    final MineFragment fragment;

    MineClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onNoDoubleClick(View it) {
        // A null view gives a null id, which passes every negated test down to the innermost check
        // and matches nothing there, so the click is ignored.
        Integer num;
        if (it != null) {
            num = Integer.valueOf(it.getId());
        } else {
            num = null;
        }
        // Each test is negated, so a matching id falls into the else paired with its comparison.
        // For example, cl_profit passes the first two tests, fails the third and lands in the else
        // that opens MyProfitActivity.
        if (num == null || num.intValue() != R.id.cl_user_info) {
            if (num == null || num.intValue() != R.id.cl_recharge) {
                if (num == null || num.intValue() != R.id.cl_profit) {
                    if (num == null || num.intValue() != R.id.cl_consumption) {
                        if (num == null || num.intValue() != R.id.cl_help) {
                            if (num == null || num.intValue() != R.id.cl_charge_content) {
                                if (num == null || num.intValue() != R.id.cl_my_net_dest) {
                                    if (num == null || num.intValue() != R.id.cl_my_diary) {
                                        if (num == null || num.intValue() != R.id.cl_my_sponsor) {
                                            if (num == null || num.intValue() != R.id.cl_answer) {
                                                if (num == null || num.intValue() != R.id.cl_my_live) {
                                                    if (num == null || num.intValue() != R.id.tv_fans_count) {
                                                        if (num == null || num.intValue() != R.id.iv_avatar) {
                                                            if (num == null || num.intValue() != R.id.head_tv_edit_info) {
                                                                // Innermost check: head_tv_identification opens
                                                                // IdentifyActivity; any other id does nothing.
                                                                if (num != null && num.intValue() == R.id.head_tv_identification) {
                                                                    IdentifyActivity.Companion.launch(this.fragment.activity);
                                                                }
                                                            } else {
                                                                Intent intent = new Intent();
                                                                intent.setClass(this.fragment.getActivity(), PersonalInfoEditActivity.class);
                                                                // Verification flag and auth type come from the
                                                                // fragment's fields as last set, not from a fresh
                                                                // request.
                                                                intent.putExtra("AUTH_VERIFY", this.fragment.isVerify);
                                                                intent.putExtra("AUTH_TYPE", this.fragment.authenticationType);
                                                                this.fragment.startActivity(intent);
                                                            }
                                                        } else {
                                                            // Opens the current user's page using the app-wide
                                                            // uid and the cached avatarUrl, which holds the text
                                                            // "null" when the last reply had no avatar, since
                                                            // UserInfoUpdater builds it with String.valueOf.
                                                            UserJumper.getInstance(
                                                                    this.fragment.getActivity()).JumpTo(BaseApplication.app.getUid(), true, this.fragment.avatarUrl);
                                                        }
                                                    } else {
                                                        this.fragment.startActivity(new Intent(this.fragment.activity, MyFansActivity.class));
                                                    }
                                                } else {
                                                    this.fragment.startActivity(new Intent(this.fragment.activity, FreeLiveRecordActivity.class));
                                                }
                                            } else {
                                                this.fragment.startActivity(new Intent(this.fragment.activity, AnswerRoomHistoryActivity.class));
                                            }
                                        } else {
                                            this.fragment.startActivity(new Intent(this.fragment.activity, StudyRoomSponsorHistoryActivity.class));
                                        }
                                    } else {
                                        this.fragment.startActivity(new Intent(this.fragment.activity, MyDiaryAndVlogActivity.class));
                                    }
                                } else {
                                    this.fragment.startActivity(new Intent(this.fragment.activity, MyNetdiskActivity.class));
                                }
                            } else {
                                this.fragment.startActivity(new Intent(this.fragment.activity, MyAlbumAndLiveActivity.class));
                            }
                        } else {
                            this.fragment.startActivity(new Intent(this.fragment.activity, HelpActivity.class));
                        }
                    } else {
                        this.fragment.startActivity(new Intent(this.fragment.activity, CustomRecordActivity.class));
                    }
                } else {
                    this.fragment.startActivity(new Intent(this.fragment.activity, MyProfitActivity.class));
                }
            } else {
                MineFragment mineFragment2 = this.fragment;
                // getContext returns null when the fragment is not attached; in that case the code
                // throws NullPointerException instead of launching.
                Context context2 = mineFragment2.getContext();
                if (context2 != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
                    // A failed auth check returns without opening the wallet charge screen.
                    if (!AuthChecker.isAuthSuccess(context2)) {
                        return;
                    }
                    WalletChargeActivity.Companion.launch(this.fragment.activity);
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            // userId and isMyself are 0 and false if the last user info reply had no userInfo
            // object.
            UserHomePageActivity.launch(this.fragment.getContext(), this.fragment.userId, this.fragment.isMyself);
        }
    }
}
