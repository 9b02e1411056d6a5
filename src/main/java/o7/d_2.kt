/*
 * Declares an annotation for classes that stays readable through reflection at runtime.
 */
package o7

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class d_2
