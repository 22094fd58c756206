/*
 * Image picking action for team chats, built by YunXinTeamMessageFragment; clicking behaves
 * exactly as the library's ImageAction.
 */
package com.ixveno.light.msg.fragment;

import com.netease.nim.uikit.business.session.actions.ImageAction;

class TeamImageAction extends ImageAction {

    final YunXinTeamMessageFragment fragment;

    TeamImageAction(YunXinTeamMessageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        super.onClick();
    }

}
