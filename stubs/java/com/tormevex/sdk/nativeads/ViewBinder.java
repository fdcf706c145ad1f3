// Stand-in for the Tata ad SDK (com.tormevex.sdk.nativeads): the layout and view ids of an ad row.
package com.tormevex.sdk.nativeads;

public class ViewBinder {
    final int layoutId;
    final int titleId;
    final int textId;

    ViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        titleId = builder.titleId;
        textId = builder.textId;
    }

    public static class Builder {
        private final int layoutId;
        private int titleId;
        private int textId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder textId(int id) {
            textId = id;
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
