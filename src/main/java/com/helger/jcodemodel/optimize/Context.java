/*
 * Maps each expression to its tracked state, creating the state the first time the expression is
 * seen and afterwards accumulating access sites or linked states onto it. The first call that
 * registers an expression fixes its node, origin and declaration flag; later calls for the same
 * key reuse that state and ignore those arguments.
 */
package com.helger.jcodemodel.optimize;

import com.helger.jcodemodel.IJExpression;

import java.util.HashMap;

final class Context extends HashMap<IJExpression, ExpressionState> {

    /**
     * 该表达式在本 Block 直接或间接被引用。（由直接引用和引用间接向上层传递）
     *
     * @param expression
     * @param node
     * @param originNode
     * @param accessors
     */
    void add(final IJExpression expression, final BlockNode node, final Object originNode,
             final ExpressionAccessor... accessors) {
        ExpressionState state = get(expression);

        if(state == null) {
            // A state created from a direct reference passes false in the position where the other
            // overload passes isNotCompletelyDeclared.
            state = new ExpressionState(expression, node, originNode, false);

            put(expression, state);
        }

        state.addSite(accessors);
    }

    void add(final ExpressionState expressionState, final BlockNode node,
             final Object originNode, final boolean isNotCompletelyDeclared) {

        // The key is the incoming state's expression, so states gathered elsewhere merge into one
        // entry here.
        final IJExpression expression = expressionState._expression;
        ExpressionState state = get(expression);

        if(state == null) {
            state = new ExpressionState(expression, node, originNode, isNotCompletelyDeclared);

            put(expression, state);
        }

        // Linking happens whether or not the entry already existed; isNotCompletelyDeclared only
        // matters when the entry is created.
        state.link(expressionState);
    }

    /**
     * 仅当表达式已存在时添加引用位置
     *
     * @param expression
     * @param accessors
     * @return 表达式已存在时返回 true，否则返回 false
     */
    public boolean addIfPresent(final IJExpression expression, final ExpressionAccessor... accessors) {
        final ExpressionState state = get(expression);

        if(state != null) {
            state.addSite(accessors);

            return true;
        } else {
            return false;
        }
    }
}
