/*
 * Pairs a MediaCodec crypto-info object with a new encryption pattern whose encrypt and skip block
 * counts are both zero.
 */
package decoder;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo2) {
        this.cryptoInfo = cryptoInfo2;
        this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
