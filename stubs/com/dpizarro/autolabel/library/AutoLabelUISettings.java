// Stand-in for AutoLabelUI (com.dpizarro.autolabel.library, not served here): how the labels look, built with Builder.
package com.dpizarro.autolabel.library;

public class AutoLabelUISettings {

    int backgroundResource;
    boolean labelsClickables;
    boolean showCross;
    int labelPadding;
    int iconCross;
    int textColor;
    int textSize;

    private AutoLabelUISettings() {
    }

    /** Sizes, padding and colours may be resource ids or plain values (px, colour ints). */
    public static class Builder {

        /**
         * The library's Builder also has withMaxLabels, which caps how many labels can be added;
         * this stub has no such setting.
         */
        private final AutoLabelUISettings settings = new AutoLabelUISettings();

        public Builder withBackgroundResource(int backgroundResource) {
            settings.backgroundResource = backgroundResource;
            return this;
        }

        public Builder withLabelsClickables(boolean labelsClickables) {
            settings.labelsClickables = labelsClickables;
            return this;
        }

        public Builder withShowCross(boolean showCross) {
            settings.showCross = showCross;
            return this;
        }

        public Builder withLabelPadding(int labelPadding) {
            settings.labelPadding = labelPadding;
            return this;
        }

        public Builder withIconCross(int iconCross) {
            settings.iconCross = iconCross;
            return this;
        }

        public Builder withTextColor(int textColor) {
            settings.textColor = textColor;
            return this;
        }

        public Builder withTextSize(int textSize) {
            settings.textSize = textSize;
            return this;
        }

        public AutoLabelUISettings build() {
            return settings;
        }
    }
}
