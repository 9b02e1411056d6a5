/*
 * An upload result holding a code, an optional message and an optional progress value, compared by
 * value. Mask bits in the full constructor let the shorter constructors leave fields null.
 */
package app.status;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.ArgChecker;

public final class UploadStatus {
    
    public final int code;

    @Nullable
    public final String msg;

    @Nullable
    public final Integer progress;

    /**
     * mask 为默认参数标志位, 第 2 位置位时 msg 取 null, 第 3 位置位时 progress 取 null
     */
    public UploadStatus(int code, @Nullable String msg, @Nullable Integer progress, int mask) {
        // Bit 2 nulls the message and bit 4 nulls the progress: mask 6 nulls both, and mask 0
        // keeps both values as passed.
        String message = (mask & 2) != 0 ? null : msg;
        Integer progressValue = (mask & 4) != 0 ? null : progress;
        this.code = code;
        this.msg = message;
        this.progress = progressValue;
    }

    public UploadStatus(int code, @Nullable String msg) {
        // Mask 4 leaves the progress null and keeps the message.
        this(code, msg, null, 4);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true; // reference comparison
        }
        if (!(obj instanceof UploadStatus)) {
            return false;
        } else {
            UploadStatus rhs = (UploadStatus) obj;

            if (this.code != rhs.code) {
                return false;
            }

            // Both fields may be null, so they are compared through ArgChecker.areEqual and not
            // with msg.equals.
            if (!ArgChecker.areEqual(this.msg, rhs.msg)) {
                return false;
            }

            return ArgChecker.areEqual(this.progress, rhs.progress);
        }
    }

    @Override
    public int hashCode() {
        // A null field adds 0. For example, code 2, msg null and progress 5 give (2 * 31 + 0) * 31
        // + 5 = 1927.
        int result = this.code;
        result = result * 31;

        if (this.msg == null) {
            result += 0;
        } else {
            result += this.msg.hashCode();
        }

        result *= 31;

        if (this.progress == null) {
            result += 0;
        } else {
            result += this.progress.hashCode();
        }

        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // A null msg or progress is printed as "null" by StringBuilder.append.
        return new StringBuilder("UploadStatus(code=")
                .append(this.code).append(", msg=")
                .append((Object) this.msg).append(", progress=")
                .append(this.progress).append(')').toString();
    }
}
