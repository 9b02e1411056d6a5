/*
 * Five transform kinds as a bare enum with no fields or behaviour.
 */
package transform;

/**
 * 变换的类型。
 */
public enum TransformType {
    Translate,

    Scale,

    FixedBehind,

    FixedFront,

    MatchLayout
}
