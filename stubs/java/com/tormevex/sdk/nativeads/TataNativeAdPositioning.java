// Stand-in for the Tata ad SDK (com.tormevex.sdk.nativeads): the list positions ads may take.
package com.tormevex.sdk.nativeads;

import java.util.ArrayList;
import java.util.List;

public class TataNativeAdPositioning {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Integer> positions = new ArrayList<Integer>();

        public void addFixedPosition(int position) {
            positions.add(position);
        }

        public TataClientPositioning build() {
            return new TataClientPositioning(positions);
        }
    }

    public static class TataClientPositioning {
        final List<Integer> positions;

        TataClientPositioning(List<Integer> positions) {
            this.positions = positions;
        }
    }
}
