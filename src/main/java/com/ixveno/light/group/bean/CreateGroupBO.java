/*
 * Wraps a single GroupInfoBO in a BaseBean. The field is named group, but its accessor pair
 * exposes a JavaBeans property named groupInfoBO.
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;

public class CreateGroupBO extends BaseBean {
        private GroupInfoBO group;

        public GroupInfoBO getGroupInfoBO() {
            return group;
        }

        public void setGroupInfoBO(GroupInfoBO groupInfoBO) {
            this.group = groupInfoBO;
        }
    }
