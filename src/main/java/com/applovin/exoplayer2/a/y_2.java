/*
 * Dispatches one listener event for the captured listener t, with the event object cast to b_2:
 * kind 0 calls a_2.I, kind 1 a_2.c0, and any other kind a_2.P.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class y_2 implements p_2.a_2 {
    // Selects which listener event is dispatched.
    public final int n;
    public final b_2.a_2 t;

    public y_2(b_2.a_2 listener, int kind) {
        this.n = kind;
        this.t = listener;
    }

    @Override
    public void invoke(Object obj) {
        switch (n) {
            case 0:
                a_2.I(t, (b_2) obj);
                return;
            case 1:
                a_2.c0(t, (b_2) obj);
                return;
            default:
                a_2.P(t, (b_2) obj);
                return;
        }
    }
}
