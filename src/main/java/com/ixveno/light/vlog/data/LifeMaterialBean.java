package com.ixveno.light.vlog.data;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * The user's recent life moments offered as "life head" captions: each has the time it was posted,
 * what kind of moment it was and the city.
 */
public class LifeMaterialBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }

        public static class DataBean {
            /** Milliseconds since the epoch. */
            private long postTime;
            private String typeDesc;
            private String city;

            public long getPostTime() {
                return postTime;
            }

            public String getTypeDesc() {
                return typeDesc;
            }

            public String getCity() {
                return city;
            }
        }
    }
}
