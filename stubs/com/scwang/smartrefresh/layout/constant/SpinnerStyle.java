// Stand-in for the SpinnerStyle constants of the SmartRefreshLayout 1.x pull-to-refresh library, written from the
// project's callers.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer moves while the content is pulled: Translate moves it with the content, FixedBehind
 * leaves it still behind the content, FixedFront leaves it still over the content, Scale stretches it to the pulled
 * distance, MatchLayout fills the whole layout.
 */
public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
