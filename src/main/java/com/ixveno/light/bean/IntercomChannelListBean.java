/*
 * Holds a list of voice channels. Each channel has a name, a number, a chat room id, connection
 * and listener counts, a long id, a token string and a category with a count and a type code. The
 * outer bean extends BaseBean and only stores the list, which is null until set.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class IntercomChannelListBean extends BaseBean {

    private List<ChannelBean> channel;

    public List<ChannelBean> getChannel() {
        return channel;
    }

    public void setChannel(List<ChannelBean> channel) {
        this.channel = channel;
    }

    /**
     * category : {"nums":1,"type":"SP"}
     * channelName : 哆啦A梦
     * channelNo : 7621014647021199362
     * chatRoomId : 21
     * connectNum : 1
     * id : 7621014647021199362
     * listenNum : 1
     * token : <token>
     */

    public static class ChannelBean {
        /**
         * category is null when absent, so callers should check it before reading nums or type.
         */
        private CategoryBean category;
        private String channelName;
        /**
         * channelNo is a String while id is a long, though the sample gives both the same 19-digit
         * value. Code comparing them must convert one side, since a String never equals a Long.
         */
        private String channelNo;
        private int chatRoomId;
        /**
         * connectNum and listenNum are separate int counts that read as 0 when absent.
         */
        private int connectNum;
        private long id;
        private int listenNum;
        private String token;

        public CategoryBean getCategory() {
            return category;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(String channelNo) {
            this.channelNo = channelNo;
        }

        public int getChatRoomId() {
            return chatRoomId;
        }

        public void setChatRoomId(int chatRoomId) {
            this.chatRoomId = chatRoomId;
        }

        public int getConnectNum() {
            return connectNum;
        }

        public void setConnectNum(int connectNum) {
            this.connectNum = connectNum;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getListenNum() {
            return listenNum;
        }

        public void setListenNum(int listenNum) {
            this.listenNum = listenNum;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * type is a short string code and nums an int count, both stored as given.
         */
        public static class CategoryBean {
            /**
             * nums : 1
             * type : SP
             */

            private int nums;
            private String type;

            public int getNums() {
                return nums;
            }

            public void setNums(int nums) {
                this.nums = nums;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
