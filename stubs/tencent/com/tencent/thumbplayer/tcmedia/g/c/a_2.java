// Stand-in for an obfuscated class of the Tencent ThumbPlayer (com.tencent.thumbplayer.tcmedia.g.c.a,
// not served; native): the media player behind the EGL frame renderer (app/gl). See README.
package com.tencent.thumbplayer.tcmedia.g.c;

/** Plays nothing; release marks it released. */
public class a_2 {

    public boolean released;

    public void release() {
        released = true;
    }
}
