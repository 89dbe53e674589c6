/*
 * Describes a loop by its body, the expressions run on each iteration, and those run once.
 */
package com.helger.jcodemodel.optimize;

import com.helger.jcodemodel.JBlock;

public interface Loop {

    JBlock body();

    ExpressionContainer statementsExecutedOnEachIteration();

    ExpressionContainer statementsExecutedOnce();
}
