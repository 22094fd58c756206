/*
 * Binds the intercom screen's views to an IntercomViewModel: eight MutableLiveData fields of the
 * view model are observed as local fields 0 to 7. A change in any of them, a new view model or a
 * full invalidation sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock, recomputes only the values whose own bit or the
 * view-model/invalidate bits (0x300) are set, and writes them to the views under the same masks.
 * Clicks go through six small listener classes, each cached in a field and pointed at the current
 * view model, which forward the click to one view-model method.
 */
package com.ixveno.light.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixveno.light.R;
import com.ixveno.light.bean.InterComRoomUserBO;
import com.ixveno.light.treehole.intercom.IntercomViewModel;
import com.ixveno.light.treehole.widget.IntercomRuleView;
import com.ixveno.light.treehole.widget.IntercomWallView;
import com.ixveno.light.treehole.widget.LastInputEditText;
import com.ixveno.light.treehole.widget.bezierwave.BezierWaveView;

import java.util.List;

public class ActivityIntercomBindingImpl extends ActivityIntercomBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 15 to 31 of the bindings array; these views are located by id,
        // while slots 0 to 14 are filled by mapBindings from the binding tags of the views that
        // carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 15);
        sViewsWithIds.put(R.id.intercom_rule_view, 16);
        sViewsWithIds.put(R.id.activity_banner_back_iv, 17);
        sViewsWithIds.put(R.id.activity_banner_title_tv, 18);
        sViewsWithIds.put(R.id.guide_line, 19);
        sViewsWithIds.put(R.id.intercom_current_fm, 20);
        sViewsWithIds.put(R.id.intercom_fm_line, 21);
        sViewsWithIds.put(R.id.intercom_fm_invite_subtitle, 22);
        sViewsWithIds.put(R.id.intercom_fm_change_subtitle, 23);
        sViewsWithIds.put(R.id.sound_wave, 24);
        sViewsWithIds.put(R.id.indicator, 25);
        sViewsWithIds.put(R.id.tv_title, 26);
        sViewsWithIds.put(R.id.intercom_wall_view, 27);
        sViewsWithIds.put(R.id.cover, 28);
        sViewsWithIds.put(R.id.iv_guide_center, 29);
        sViewsWithIds.put(R.id.iv_iknow, 30);
        sViewsWithIds.put(R.id.group_guide, 31);
    }
    // views
    @NonNull
    private final TextView fmLabel;
    /**
     * Slots 6 and 7 are held only in this class because the base constructor takes no parameter
     * for them; executeBindings sets their visibility.
     */
    @NonNull
    private final TextView changeHint;
    // cached click listeners
    private InviteFriendClickListener mIntercomViewModelInviteFriendAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on the first rebind that sees a non-null view model and then
     * reused; later passes only re-point it with setValue.
     */
    private TurnUpClickListener mIntercomViewModelTurnUpChannelAndroidViewViewOnClickListener;
    private ChangeChannelClickListener mIntercomViewModelChangeChannelAndroidViewViewOnClickListener;
    private MediaSelectorClickListener mIntercomViewModelShowMediaSelectorAndroidViewViewOnClickListener;
    private TurnDownClickListener mIntercomViewModelTurnDownChannelAndroidViewViewOnClickListener;
    private ConnectClickListener mIntercomViewModelConnectToChannelAndroidViewViewOnClickListener;
    // one bit per observed live data (0x1..0x80), the view model (0x100) and invalidateAll (0x200)
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the hierarchy under root and returns an array of 32 views indexed by slot,
     * which the private constructor casts and hands to the base class.
     */
    public ActivityIntercomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityIntercomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, matching the localFieldId cases 0 to 7 handled
        // in onFieldChange.
        super(bindingComponent, root, 8
            , (ImageView) bindings[17]
            , (TextView) bindings[18]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[12]
            , (View) bindings[28]
            , (Group) bindings[31]
            , (Guideline) bindings[19]
            , (TextView) bindings[25]
            , (TextView) bindings[20]
            , (LastInputEditText) bindings[2]
            , (ImageView) bindings[11]
            , (TextView) bindings[23]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[22]
            , (View) bindings[21]
            , (IntercomRuleView) bindings[16]
            , (LinearLayout) bindings[1]
            , (IntercomWallView) bindings[27]
            , (ImageView) bindings[29]
            , (ImageView) bindings[30]
            , (ImageView) bindings[13]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (BezierWaveView) bindings[24]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[26]
            , (TextView) bindings[14]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find slots 0 to
        // 14, so they do not stay on the views.
        this.mediaSelectorLayout.setTag(null);
        this.inputEditText.setTag(null);
        this.changeChannelImage.setTag(null);
        this.connectImage.setTag(null);
        this.channelNameText.setTag(null);
        this.inviteImage.setTag(null);
        this.userListLayout.setTag(null);
        this.wallImage.setTag(null);
        this.fmLabel = (TextView) bindings[6];
        this.fmLabel.setTag(null);
        this.changeHint = (TextView) bindings[7];
        this.changeHint.setTag(null);
        this.tipText.setTag(null);
        this.rootLayout.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.connectedText.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view even before a
        // view model is set; with a null model all listeners and texts come out null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replacing the flags with 0x200 alone is enough, because every section and every view
        // write in executeBindings also runs when 0x200 is set (each mask includes 0x300).
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id of the intercom view model; any other id returns false so the
        // caller knows the variable does not belong to this layout.
        if (6 == variableId) {
            setIntercomViewModel((IntercomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntercomViewModel(@Nullable IntercomViewModel IntercomViewModel) {
        // The 0x100 bit makes the next pass re-read every view-model LiveData, re-register slots 0
        // to 7 and re-point the cached listeners.
        this.mIntercomViewModel = IntercomViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // channelName, 1 user list, 2 labelVisible, 3 inputChannel, 4 tipContent, 5 selectedMedia,
        // 6 connectStatus, 7 connecting. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChannelName((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeChannelUserInfoList((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeLabelVisible((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeInputChannel((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeTipContent((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeSelectedMedia((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeConnectStatus((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeConnecting((MutableLiveData) object, fieldId);
            default :
                return false;
        }
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-value change a LiveData reports, and sets
     * its field's bit; any other fieldId is ignored and returns false. Bit 0x2 drives only the
     * user list adapter (mask 0x302).
     */
    private boolean onChangeChannelUserInfoList(MutableLiveData<List<InterComRoomUserBO>> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 appears in masks 0x380 and 0x384, so a connecting change updates button alpha,
     * clickability and tip visibility.
     */
    private boolean onChangeConnecting(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mask 0x320: media selector and change hint visibility.
     */
    private boolean onChangeSelectedMedia(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 feeds masks 0x304 and 0x384: the FM label and the tip visibility.
     */
    private boolean onChangeLabelVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 feeds mask 0x340: media selector click, connect and wall images, and the connected
     * text.
     */
    private boolean onChangeConnectStatus(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1 feeds mask 0x301: the channel name text.
     */
    private boolean onChangeChannelName(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x308: the text of the input field.
     */
    private boolean onChangeInputChannel(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x310: the tip text itself, not its visibility.
     */
    private boolean onChangeTipContent(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets a
            // fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        IntercomViewModel intercomViewModel = mIntercomViewModel;
        // Sections that are skipped leave their locals at defaults; those defaults are not written
        // because the matching write is guarded by the same mask.
        float buttonAlpha = 0.0F;
        MutableLiveData<Boolean> connecting = null;
        String selectedMediaValue = null;
        ChangeChannelClickListener changeChannelListener;
        boolean labelVisibleValue;
        TurnDownClickListener turnDownListener;
        TurnUpClickListener turnUpListener;
        int connectedTextVisibility;
        MutableLiveData<List<InterComRoomUserBO>> channelUserInfoList;
        boolean connected;
        MediaSelectorClickListener mediaSelectorListener;
        int fmLabelVisibility;
        Boolean connectingValue;
        int changeHintVisibility;
        boolean clickable;
        MutableLiveData<Integer> connectStatus;
        String inputChannelValue;
        InviteFriendClickListener inviteFriendListener;
        float connectAlpha;
        String channelNameValue;
        int mediaSelectorVisibility;
        String tipContentValue;
        ConnectClickListener connectListener;
        boolean connectingUnboxed;
        // 0x3ff covers the eight LiveData bits plus 0x100 and 0x200; with none set, every value
        // falls to the defaults in the final else.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // The connecting section runs for a connecting change (0x80) or a view-model change or
            // full invalidation (0x300).
            long connectingFlags = dirtyFlags & 0x380L;
            if (connectingFlags != 0L) {
                if (intercomViewModel != null) {
                    // setValue re-targets the cached listener and returns null for a null model,
                    // so the views then get no click handler.
                    InviteFriendClickListener inviteFriendCache = mIntercomViewModelInviteFriendAndroidViewViewOnClickListener;
                    if (inviteFriendCache == null) {
                        inviteFriendCache = new InviteFriendClickListener();
                        mIntercomViewModelInviteFriendAndroidViewViewOnClickListener = inviteFriendCache;
                    }
                    inviteFriendListener = inviteFriendCache.setValue(intercomViewModel);
                    ChangeChannelClickListener changeChannelCache = mIntercomViewModelChangeChannelAndroidViewViewOnClickListener;
                    if (changeChannelCache == null) {
                        changeChannelCache = new ChangeChannelClickListener();
                        mIntercomViewModelChangeChannelAndroidViewViewOnClickListener = changeChannelCache;
                    }
                    changeChannelListener = changeChannelCache.setValue(intercomViewModel);
                    ConnectClickListener connectCache = mIntercomViewModelConnectToChannelAndroidViewViewOnClickListener;
                    if (connectCache == null) {
                        connectCache = new ConnectClickListener();
                        mIntercomViewModelConnectToChannelAndroidViewViewOnClickListener = connectCache;
                    }
                    connectListener = connectCache.setValue(intercomViewModel);
                    connecting = intercomViewModel.connecting;
                } else {
                    inviteFriendListener = null;
                    changeChannelListener = null;
                    connecting = null;
                    connectListener = null;
                }
                // Registering the current LiveData, even null, drops the observer on a previous
                // model's LiveData so an old model no longer triggers rebinds.
                updateLiveDataRegistration(7, connecting);
                if (connecting != null) {
                    connectingValue = connecting.getValue();
                } else {
                    connectingValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing model or unset value
                // counts as not connecting.
                connectingUnboxed = ViewDataBinding.safeUnbox(connectingValue);
                if (connectingFlags != 0L) {
                    long alphaFlags;
                    long enabledFlags;
                    if (connectingUnboxed) {
                        alphaFlags = dirtyFlags | 0x80000L;
                        enabledFlags = 33554432L;
                    } else {
                        alphaFlags = dirtyFlags | 0x40000L;
                        enabledFlags = 16777216L;
                    }
                    dirtyFlags = alphaFlags | enabledFlags;
                }
                // Example: connecting true gives connect image alpha 0.3, the other buttons 0.4
                // and clickable false; connecting false gives 1.0, 1.0 and clickable true.
                connectAlpha = connectingUnboxed ? 0.3F : 1.0F;
                buttonAlpha = connectingUnboxed ? 0.4F : 1.0F;
                clickable = ViewDataBinding.safeUnbox(Boolean.valueOf(!connectingUnboxed));
            } else {
                inviteFriendListener = null;
                changeChannelListener = null;
                connecting = null;
                connectingValue = null;
                connectListener = null;
                connectingUnboxed = false;
                clickable = false;
                connectAlpha = 0.0F;
            }
            // A null model or an unset value gives null channel name text.
            if ((dirtyFlags & 0x301L) != 0L) {
                MutableLiveData<String> channelName;
                if (intercomViewModel != null) {
                    channelName = intercomViewModel.channelName;
                } else {
                    channelName = null;
                }
                updateLiveDataRegistration(0, channelName);
                if (channelName != null) {
                    channelNameValue = channelName.getValue();
                } else {
                    channelNameValue = null;
                }
            } else {
                channelNameValue = null;
            }
            // These listeners depend on no LiveData, so only a view-model change or invalidation
            // (0x300) rebuilds them; with a null model both are null and the arrows lose their
            // click listeners.
            if ((dirtyFlags & 0x300L) != 0L && intercomViewModel != null) {
                TurnUpClickListener turnUpCache = mIntercomViewModelTurnUpChannelAndroidViewViewOnClickListener;
                if (turnUpCache == null) {
                    turnUpCache = new TurnUpClickListener();
                    mIntercomViewModelTurnUpChannelAndroidViewViewOnClickListener = turnUpCache;
                }
                turnUpListener = turnUpCache.setValue(intercomViewModel);
                TurnDownClickListener turnDownCache = mIntercomViewModelTurnDownChannelAndroidViewViewOnClickListener;
                if (turnDownCache == null) {
                    turnDownCache = new TurnDownClickListener();
                    mIntercomViewModelTurnDownChannelAndroidViewViewOnClickListener = turnDownCache;
                }
                turnDownListener = turnDownCache.setValue(intercomViewModel);
            } else {
                turnDownListener = null;
                turnUpListener = null;
            }
            // The LiveData itself, not its value, is passed to IntercomViewModel.channelUserList
            // together with the view model.
            if ((dirtyFlags & 0x302L) != 0L) {
                if (intercomViewModel != null) {
                    channelUserInfoList = intercomViewModel.getChannelUserInfoList();
                } else {
                    channelUserInfoList = null;
                }
                updateLiveDataRegistration(1, channelUserInfoList);
                if (channelUserInfoList != null) {
                    List<InterComRoomUserBO> channelUserInfoListValue = channelUserInfoList.getValue();
                }
            } else {
                channelUserInfoList = null;
            }
            // Label state is also read on a connecting change (0x80), because the tip visibility
            // below depends on both.
            if ((dirtyFlags & 0x384L) != 0L) {
                MutableLiveData<Boolean> labelVisible;
                if (intercomViewModel != null) {
                    labelVisible = intercomViewModel.labelVisible;
                } else {
                    labelVisible = null;
                }
                updateLiveDataRegistration(2, labelVisible);
                labelVisibleValue = ViewDataBinding.safeUnbox(labelVisible != null ? labelVisible.getValue() : null);
                if ((dirtyFlags & 0x304L) != 0L) {
                    dirtyFlags |= labelVisibleValue ? 2048L : 1024L;
                }
                // Only the hidden case is acted on after this section; a visible label makes the
                // tip invisible whatever connecting holds.
                if ((dirtyFlags & 0x384L) != 0L) {
                    if (labelVisibleValue) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        // the connecting state is read below only while the label is hidden
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Example: labelVisible false with bit 0x4 set gives GONE; when only 0x80
                // triggered the section the result is VISIBLE, but the FM label write needs 0x304
                // and so does not happen.
                if ((dirtyFlags & 0x304L) != 0L && !labelVisibleValue) {
                    fmLabelVisibility = View.GONE;
                } else {
                    fmLabelVisibility = View.VISIBLE;
                }
            } else {
                labelVisibleValue = false;
                fmLabelVisibility = View.VISIBLE;
            }
            long connectStatusFlags = dirtyFlags & 0x340L;
            // The static adapters below receive this LiveData itself, so they read the status on
            // their own.
            if (connectStatusFlags != 0L) {
                if (intercomViewModel != null) {
                    MediaSelectorClickListener mediaSelectorCache = mIntercomViewModelShowMediaSelectorAndroidViewViewOnClickListener;
                    if (mediaSelectorCache == null) {
                        mediaSelectorCache = new MediaSelectorClickListener();
                        mIntercomViewModelShowMediaSelectorAndroidViewViewOnClickListener = mediaSelectorCache;
                    }
                    mediaSelectorListener = mediaSelectorCache.setValue(intercomViewModel);
                    connectStatus = intercomViewModel.connectStatus;
                } else {
                    connectStatus = null;
                    mediaSelectorListener = null;
                }
                updateLiveDataRegistration(6, connectStatus);
                // A null model or value unboxes to 0, so only a status of exactly 1 counts as
                // connected.
                if (ViewDataBinding.safeUnbox(connectStatus != null ? connectStatus.getValue() : null) == 1) {
                    connected = true;
                } else {
                    connected = false;
                }
                if (connectStatusFlags != 0L) {
                    dirtyFlags |= connected ? 2097152L : 1048576L;
                }
                // The connected text is shown only when connected, and the media selector is
                // clickable only then.
                if (!connected) {
                    connectedTextVisibility = View.GONE;
                } else {
                    connectedTextVisibility = View.VISIBLE;
                }
            } else {
                mediaSelectorListener = null;
                connectStatus = null;
                connected = false;
                connectedTextVisibility = View.VISIBLE;
            }
            // The input field text follows inputChannel; null model or value gives null text.
            if ((dirtyFlags & 0x308L) != 0L) {
                MutableLiveData<String> inputChannel;
                if (intercomViewModel != null) {
                    inputChannel = intercomViewModel.inputChannel;
                } else {
                    inputChannel = null;
                }
                updateLiveDataRegistration(3, inputChannel);
                if (inputChannel != null) {
                    inputChannelValue = inputChannel.getValue();
                } else {
                    inputChannelValue = null;
                }
            } else {
                inputChannelValue = null;
            }
            // The tip text follows tipContent; its visibility is decided separately below.
            if ((dirtyFlags & 0x310L) != 0L) {
                MutableLiveData<String> tipContent;
                if (intercomViewModel != null) {
                    tipContent = intercomViewModel.tipContent;
                } else {
                    tipContent = null;
                }
                updateLiveDataRegistration(4, tipContent);
                if (tipContent != null) {
                    tipContentValue = tipContent.getValue();
                } else {
                    tipContentValue = null;
                }
            } else {
                tipContentValue = null;
            }
            long selectedMediaFlags = dirtyFlags & 0x320L;
            if (selectedMediaFlags != 0L) {
                MutableLiveData<String> selectedMedia;
                if (intercomViewModel != null) {
                    selectedMedia = intercomViewModel.selectedMedia;
                } else {
                    selectedMedia = null;
                }
                updateLiveDataRegistration(5, selectedMedia);
                if (selectedMedia != null) {
                    selectedMediaValue = selectedMedia.getValue();
                }
                // Any non-null selected media shows the change hint and hides the media selector;
                // null does the reverse.
                boolean hasSelectedMedia = selectedMediaValue != null;
                if (selectedMediaFlags != 0L) {
                    long hintFlags;
                    long selectorFlags;
                    if (hasSelectedMedia) {
                        hintFlags = dirtyFlags | 0x2000L;
                        selectorFlags = 131072L;
                    } else {
                        hintFlags = dirtyFlags | 0x1000L;
                        selectorFlags = 65536L;
                    }
                    dirtyFlags = hintFlags | selectorFlags;
                }
                changeHintVisibility = hasSelectedMedia ? View.VISIBLE : View.GONE;
                mediaSelectorVisibility = hasSelectedMedia ? View.GONE : View.VISIBLE;
            } else {
                changeHintVisibility = View.VISIBLE;
                mediaSelectorVisibility = View.VISIBLE;
            }
        } else {
            // No relevant bit set: all locals take defaults and, because every write below is
            // masked, no view changes.
            connectStatus = null;
            inputChannelValue = null;
            changeChannelListener = null;
            mediaSelectorListener = null;
            connectListener = null;
            connectingValue = null;
            channelNameValue = null;
            inviteFriendListener = null;
            channelUserInfoList = null;
            tipContentValue = null;
            turnDownListener = null;
            turnUpListener = null;
            connectedTextVisibility = View.VISIBLE;
            changeHintVisibility = View.VISIBLE;
            connectAlpha = 0.0F;
            clickable = false;
            buttonAlpha = 0.0F;
            connected = false;
            mediaSelectorVisibility = View.VISIBLE;
            connectingUnboxed = false;
            labelVisibleValue = false;
            fmLabelVisibility = View.VISIBLE;
        }
        // Reached only when the label is hidden; connecting is re-read and slot 7 registered again
        // so the tip can follow it, falling back to the earlier LiveData and value when the model
        // is null.
        if ((dirtyFlags & 0x4000L) != 0L) {
            MutableLiveData<Boolean> connectingData;
            if (intercomViewModel != null) {
                connectingData = intercomViewModel.connecting;
            } else {
                connectingData = connecting;
            }
            updateLiveDataRegistration(7, connectingData);
            connectingUnboxed = ViewDataBinding.safeUnbox(connectingData != null ? connectingData.getValue() : connectingValue);
            if ((dirtyFlags & 0x380L) != 0L) {
                long alphaFlags;
                long enabledFlags;
                if (connectingUnboxed) {
                    alphaFlags = dirtyFlags | 0x80000L;
                    enabledFlags = 33554432L;
                } else {
                    alphaFlags = dirtyFlags | 0x40000L;
                    enabledFlags = 16777216L;
                }
                dirtyFlags = alphaFlags | enabledFlags;
            }
        }
        // Tip visibility is INVISIBLE when the label is visible or a connect is in progress,
        // VISIBLE otherwise. Example: label hidden and connecting false gives VISIBLE; label
        // hidden and connecting true, or label visible, gives INVISIBLE.
        long tipFlags = dirtyFlags & 0x384L;
        int tipVisibility;
        if (tipFlags != 0L) {
            if (labelVisibleValue) {
                // Alpha and clickability were computed already, so overwriting connectingUnboxed
                // here only affects the tip visibility.
                connectingUnboxed = true;
            }
            if (tipFlags != 0L) {
                dirtyFlags |= connectingUnboxed ? 8388608L : 4194304L;
            }
            tipVisibility = connectingUnboxed ? View.INVISIBLE : View.VISIBLE;
        } else {
            tipVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            this.mediaSelectorLayout.setVisibility(mediaSelectorVisibility);
            this.changeHint.setVisibility(changeHintVisibility);
        }
        // A null model passes null listener and null LiveData to these calls.
        if ((0x340L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setOnClick(this.mediaSelectorLayout, mediaSelectorListener, connected);
            IntercomViewModel.changeConnectBg(this.connectImage, connectStatus);
            IntercomViewModel.changeWallImage(this.wallImage, connectStatus);
            this.connectedText.setVisibility(connectedTextVisibility);
        }
        if ((0x308L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.inputEditText, inputChannelValue);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            // View.setAlpha exists from API 11, so on older builds only the alpha step is skipped
            // while clickability is still applied.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.changeChannelImage.setAlpha(buttonAlpha);
                this.connectImage.setAlpha(connectAlpha);
                this.inviteImage.setAlpha(buttonAlpha);
                this.userListLayout.setAlpha(buttonAlpha);
            }
            // setOnClick sets the listener and, when clickable is false, then turns clicking off,
            // so the listener stays attached but taps are ignored while connecting.
            ViewBindingAdapter.setOnClick(this.changeChannelImage, changeChannelListener, clickable);
            ViewBindingAdapter.setOnClick(this.connectImage, connectListener, clickable);
            ViewBindingAdapter.setOnClick(this.inviteImage, inviteFriendListener, clickable);
            this.userListLayout.setClickable(clickable);
        }
        // Channel name text is set only when its bit or 0x300 is present.
        if ((0x301L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.channelNameText, channelNameValue);
        }
        if ((0x302L & dirtyFlags) != 0L) {
            IntercomViewModel.channelUserList(this.userListLayout, channelUserInfoList, intercomViewModel);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            this.fmLabel.setVisibility(fmLabelVisibility);
        }
        if ((0x310L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tipText, tipContentValue);
        }
        // Written on 0x384 because both the label and connecting state decide it.
        if ((dirtyFlags & 0x384L) != 0L) {
            this.tipText.setVisibility(tipVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            // The arrows use plain setOnClickListener, so the connecting state does not affect
            // them.
            this.leftImage.setOnClickListener(turnDownListener);
            this.rightImage.setOnClickListener(turnUpListener);
        }
    }
    // Listener Stub Implementations
    public static class InviteFriendClickListener implements View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to; executeBindings sets it before the
         * listener is attached.
         */
        private IntercomViewModel value;
        /**
         * Returns null for a null model so no listener is attached; onClick dereferences value, so
         * it runs only after a non-null model was set.
         */
        public InviteFriendClickListener setValue(IntercomViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.inviteFriend(arg0);
        }
    }
    /**
     * Same pattern, forwarding to turnUpChannel; attached to rightImage.
     */
    public static class TurnUpClickListener implements View.OnClickListener{
        private IntercomViewModel value;
        public TurnUpClickListener setValue(IntercomViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.turnUpChannel(arg0);
        }
    }
    /**
     * Same pattern, forwarding to changeChannel; attached to changeChannelImage with the
     * connecting-based clickable state.
     */
    public static class ChangeChannelClickListener implements View.OnClickListener{
        private IntercomViewModel value;
        public ChangeChannelClickListener setValue(IntercomViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.changeChannel(arg0);
        }
    }
    /**
     * Same pattern, forwarding to showMediaSelector; attached to mediaSelectorLayout, clickable
     * only when connected.
     */
    public static class MediaSelectorClickListener implements View.OnClickListener{
        private IntercomViewModel value;
        public MediaSelectorClickListener setValue(IntercomViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showMediaSelector(arg0);
        }
    }
    /**
     * Same pattern, forwarding to turnDownChannel; attached to leftImage.
     */
    public static class TurnDownClickListener implements View.OnClickListener{
        private IntercomViewModel value;
        public TurnDownClickListener setValue(IntercomViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.turnDownChannel(arg0);
        }
    }
    /**
     * Same pattern, forwarding to connectToChannel; attached to connectImage with the
     * connecting-based clickable state.
     */
    public static class ConnectClickListener implements View.OnClickListener{
        private IntercomViewModel value;
        public ConnectClickListener setValue(IntercomViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.connectToChannel(arg0);
        }
    }
}
