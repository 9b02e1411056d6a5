/*
 * A network result made of a code, a message and a tip resource id, compared by value over all
 * three fields. The masked constructor lets the shorter constructor default the tip id to 0.
 */
package app.status;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.ArgChecker;

public final class NetStatus {
    
    public final int code;

    @NotNull
    public final String msg;

    /**
     * Not final, yet it takes part in equals and hashCode, so changing it while the object is a
     * key in a hash-based collection stops lookups from finding it.
     */
    public int tipResId;

    /**
     * mask 为默认参数标志位, 第 3 位置位时 tipResId 取 0
     */
    public NetStatus(int code, @NotNull String msg, int tipResId, int mask) {
        // Only bit 4 is tested: with mask 4 the tip id becomes 0 whatever is passed, and with mask
        // 0 the passed value is kept.
        int resId = (mask & 4) != 0 ? 0 : tipResId;
        this.code = code;
        this.msg = msg;
        this.tipResId = resId;
    }

    public NetStatus(int code, @NotNull String msg) {
        // The message must not be null, since hashCode calls msg.hashCode() directly.
        this(code, msg, 0, 4);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true; // reference comparison
        }
        if (!(obj instanceof NetStatus)) {
            return false;
        } else {
            NetStatus rhs = (NetStatus) obj;

            if (this.code != rhs.code) {
                return false;
            }

            if (!ArgChecker.areEqual(this.msg, rhs.msg)) {
                return false;
            }

            return this.tipResId == rhs.tipResId;
        }
    }

    @Override
    public int hashCode() {
        // For example, code 1, msg "a" (hash 97) and tip 0 give (31 + 97) * 31 + 0 = 3968.
        return ((31 * this.code + this.msg.hashCode()) * 31 + this.tipResId);
    }

    @Override
    @NotNull
    public String toString() {
        return new StringBuilder("NetStatus(code=").append(this.code).append(", msg=").append(this.msg)
                .append(", tipResId=").append(this.tipResId).append(')').toString();
    }
}
