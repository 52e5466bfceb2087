package com.solbedor.yunzhuang.model.response;

/**
 * @ClassName ProblemFocusedBody
 * @Description 问题集中区
 */
public class ProblemFocusedBody {
}
