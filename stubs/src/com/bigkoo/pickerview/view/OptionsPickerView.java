// Stand-in for Android-PickerView (not served by any registry): up to three wheels of options,
// either linked (the second wheel lists the children of the first one's choice, and so on) or
// independent (setNPicker).
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private boolean linked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(options.cyclic1);
        wheel2 = addWheel(options.cyclic2);
        wheel3 = addWheel(options.cyclic3);
        wheel1.setOnItemSelectedListener(index -> onWheelMoved(1));
        wheel2.setOnItemSelectedListener(index -> onWheelMoved(2));
        wheel3.setOnItemSelectedListener(index -> onWheelMoved(3));
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        linked = true;
        items2 = options2;
        items3 = options3;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        wheel2.setVisibility(options2 == null ? WheelView.GONE : WheelView.VISIBLE);
        wheel3.setVisibility(options3 == null ? WheelView.GONE : WheelView.VISIBLE);
        // The third wheel always starts at index 0 here, as these options hold no third index; the
        // library's builder also takes a third selection.
        setSelectOptions(options.option1, options.option2, 0);
    }

    /** Three independent wheels; null leaves a wheel out. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        linked = false;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        wheel2.setVisibility(options2 == null ? WheelView.GONE : WheelView.VISIBLE);
        wheel3.setVisibility(options3 == null ? WheelView.GONE : WheelView.VISIBLE);
        if (options2 != null) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(options2));
        }
        if (options3 != null) {
            wheel3.setAdapter(new ArrayWheelAdapter<>(options3));
        }
        setSelectOptions(options.option1, options.option2, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setCurrentItem(option1);
        if (linked) {
            fillLinkedWheels();
        }
        wheel2.setCurrentItem(option2);
        if (linked) {
            fillLinkedWheels();
        }
        wheel3.setCurrentItem(option3);
    }

    /** Hands the current choice to the select listener. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                    wheel3.getCurrentItem(), null);
        }
    }

    private void onWheelMoved(int wheel) {
        if (linked && wheel < 3) {
            fillLinkedWheels();
        }
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(wheel1.getCurrentItem(),
                    wheel2.getCurrentItem(), wheel3.getCurrentItem());
        }
    }

    /** Shows the children of the current choices on the second and third wheels. */
    private void fillLinkedWheels() {
        int index1 = wheel1.getCurrentItem();
        if (items2 != null) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(childrenOf(items2, index1)));
        }
        if (items3 != null) {
            wheel3.setAdapter(new ArrayWheelAdapter<>(childrenOf(childrenOf(items3, index1), wheel2.getCurrentItem())));
        }
    }

    private static <E> List<E> childrenOf(List<List<E>> lists, int index) {
        List<E> children = index >= 0 && index < lists.size() ? lists.get(index) : null;
        return children == null ? Collections.emptyList() : children;
    }
}
