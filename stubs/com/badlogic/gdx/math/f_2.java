// Stand-in for libGDX's Intersector (obfuscated name com.badlogic.gdx.math.f_2): a =
// overlapConvexPolygons, a separating-axis test of two convex polygons (touching counts as
// overlapping). The optional MinimumTranslationVector gets the smallest push apart.
package com.badlogic.gdx.math;

public final class f_2 {
    public static class MinimumTranslationVector {
        public n normal = new n();
        public float depth;
    }

    private f_2() {
    }

    public static boolean a(j p1, j p2, MinimumTranslationVector mtv) {
        float[] v1 = p1.getTransformedVertices();
        float[] v2 = p2.getTransformedVertices();
        float bestDepth = Float.MAX_VALUE;
        float bestX = 0;
        float bestY = 0;
        for (int pass = 0; pass < 2; pass++) {
            float[] edges = pass == 0 ? v1 : v2;
            for (int v = 0; v < edges.length; v += 2) {
                float x1 = edges[v];
                float y1 = edges[v + 1];
                float x2 = edges[(v + 2) % edges.length];
                float y2 = edges[(v + 3) % edges.length];
                // axis perpendicular to the edge
                float ax = y1 - y2;
                float ay = x2 - x1;
                float len = (float) Math.sqrt(ax * ax + ay * ay);
                if (len == 0) continue;
                ax /= len;
                ay /= len;
                float min1 = Float.MAX_VALUE, max1 = -Float.MAX_VALUE;
                for (int q = 0; q < v1.length; q += 2) {
                    float d = v1[q] * ax + v1[q + 1] * ay;
                    min1 = Math.min(min1, d);
                    max1 = Math.max(max1, d);
                }
                float min2 = Float.MAX_VALUE, max2 = -Float.MAX_VALUE;
                for (int q = 0; q < v2.length; q += 2) {
                    float d = v2[q] * ax + v2[q + 1] * ay;
                    min2 = Math.min(min2, d);
                    max2 = Math.max(max2, d);
                }
                if (max1 < min2 || max2 < min1) return false;
                float depth = Math.min(max1, max2) - Math.max(min1, min2);
                if (depth < bestDepth) {
                    bestDepth = depth;
                    // point the normal from p2 towards p1
                    boolean flip = (min1 + max1) < (min2 + max2);
                    bestX = flip ? -ax : ax;
                    bestY = flip ? -ay : ay;
                }
            }
        }
        if (mtv != null) {
            mtv.normal.e(bestX, bestY);
            mtv.depth = bestDepth;
        }
        return true;
    }
}
