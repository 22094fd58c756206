/*
 * Holds a list of CustomBean choices. Each choice has an id, a name, a checked flag and an int
 * type. setTemp fills the list with four fixed id/name pairs. CustomBean compares and hashes by
 * name alone. cloneList gives a new list of copies whose checked flags can be flipped without
 * touching the originals.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SameLearningBean extends BaseBean {

    /**
     * Null until setTemp runs, since no other member assigns it.
     */
    private List<CustomBean> list ;

    public List<CustomBean> getList() {
        return list;
    }

    /**
     * Replaces the list with a new ArrayList of four entries, whose ids are 2, 5, 6 and 24. Anyone
     * still holding the previous list keeps it unchanged.
     */
    public void setTemp(){
        list = new ArrayList<>();
        list.add(new CustomBean("2","考研"));
        list.add(new CustomBean("5","英语四级"));
        list.add(new CustomBean("6","英语六级"));
        list.add(new CustomBean("24","高考"));
    }

    /**
     * Implements Cloneable, so super.clone() inside clone() succeeds instead of throwing.
     */
    public static class CustomBean implements Cloneable{

        private String id;
        private String name;
        private boolean checked;
        private int type;

        public CustomBean(String id,String name){
            this.id = id;
            this.name = name;
        }

        /**
         * Builds a new ArrayList with one clone per element, in the same order. An empty input
         * gives an empty list. A null list or a null element throws when it is reached.
         */
        public static List<CustomBean> cloneList(List<CustomBean> list){
            List<CustomBean> clones = new ArrayList<>();
            for(CustomBean customBean : list){
                clones.add(customBean.clone());
            }
            return clones;
        }

        /**
         * Equality uses name only. A bean with id "2" equals one with id "9" when both have the
         * same name, so contains, indexOf and remove on lists match by name.
         */
        @Override
        public boolean equals(Object obj) {
            if(obj == null){
                return false;
            }
            if(obj instanceof CustomBean){
                return ((CustomBean)obj).name.equals(name);
            }
            return false;
        }

        /**
         * Hashes name alone to stay consistent with equals. A null name hashes to 0.
         */
        @Override
        public int hashCode() {
            return name == null ? 0 : name.hashCode();
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Flips checked: true becomes false, and false becomes true.
         */
        public void reversChecked(){
            checked = !checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Object.clone already copies every field. Both Strings are immutable and the other fields
         * are primitives, so the copy shares no mutable state with the original, and toggling its
         * checked flag leaves the source alone.
         */
        @Override
        public CustomBean clone(){
            CustomBean cloneBean = null;
            try {
                cloneBean = (CustomBean)super.clone();
                if(id != null)cloneBean.id = id;
                if(name != null)cloneBean.name = name;
                cloneBean.type = type;
                cloneBean.checked = checked;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return cloneBean;
        }
    }
}
