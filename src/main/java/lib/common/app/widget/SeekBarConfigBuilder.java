package lib.common.app.widget;

import com.belletix.airconditioner.widget.BubbleSeekBar;

/**
 * Settings of one BubbleSeekBar: get it from the bar's getConfigBuilder(), change what is
 * needed, then build() applies them to that bar.
 */
public class SeekBarConfigBuilder {

    private final BubbleSeekBar bar;
    private float min;
    private float max;
    private int sectionCount;

    public SeekBarConfigBuilder(BubbleSeekBar bar) {
        this.bar = bar;
    }

    public SeekBarConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public SeekBarConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public SeekBarConfigBuilder sectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
        return this;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public int getSectionCount() {
        return sectionCount;
    }

    public void build() {
        bar.config(this);
    }
}
