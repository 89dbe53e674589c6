/*
 * For each annotated field, emits one statement into the holder's view-changed block that runs
 * before views are looked up, in the form fieldName =
 * MicroServiceUtil.getRpcProxy(FieldType.class). validate requires a non-private field of a
 * declared type in a class enhanced with view support. It does not check the field's supertype, so
 * any declared type, such as an RPC interface, is passed to getRpcProxy as its class literal.
 */
package com.alipay.android.phone.androidannotations.handler;

import com.alipay.android.phone.androidannotations.annotations.AlipayRpcService;
import com.helger.jcodemodel.AbstractJClass;
import com.helger.jcodemodel.JBlock;
import com.helger.jcodemodel.JExpr;
import com.helger.jcodemodel.JFieldRef;
import com.helger.jcodemodel.JInvocation;

import javax.lang.model.element.Element;
import javax.lang.model.type.TypeMirror;

import org.androidannotations.AndroidAnnotationsEnvironment;
import org.androidannotations.ElementValidation;
import org.androidannotations.handler.BaseAnnotationHandler;
import org.androidannotations.holder.EComponentWithViewSupportHolder;

/**
 * 无注解参数。为修饰的变量生成赋值代码，通过 MicroServiceUtil.getRpcProxy 获取 RPC 代理并赋值。
 */
public class AlipayRpcServiceHandler extends BaseAnnotationHandler<EComponentWithViewSupportHolder> {

    private static final String CLASS_MICRO_SERVICE_UTIL = "com.alipay.mobile.common.androidannotations.MicroServiceUtil";

    public AlipayRpcServiceHandler(AndroidAnnotationsEnvironment environment) {
        super(AlipayRpcService.class, environment);
    }

    @Override
    public void process(Element element, EComponentWithViewSupportHolder holder) throws Exception {
        String fieldName = element.getSimpleName().toString();
        TypeMirror uiFieldTypeMirror = element.asType();
        // TypeMirror.toString gives the field's type as written in source, for example
        // com.example.FooRpc, which becomes the class reference used for FooRpc.class.
        String typeQualifiedName = uiFieldTypeMirror.toString();
        JBlock methodBody = holder.getOnViewChangedBodyBeforeFindViews();
        AbstractJClass microServiceUtilClose = getJClass(CLASS_MICRO_SERVICE_UTIL);
        AbstractJClass microServiceClass = getJClass(typeQualifiedName);
        JInvocation getRpcService = microServiceUtilClose.staticInvoke("getRpcProxy");
        JFieldRef microClazz = microServiceClass.staticRef("class");
        // The generated assignment refers to the field by simple name from the generated subclass.
        // It depends on the isNotPrivate check in validate, because a private field could not be
        // assigned there.
        methodBody.assign(JExpr.ref(fieldName), getRpcService.arg(microClazz));
    }

    @Override
    protected void validate(Element element, ElementValidation validation) {
        validatorHelper.enclosingElementHasEnhancedViewSupportAnnotation(element, validation);
        validatorHelper.isDeclaredType(element, validation);
        validatorHelper.isNotPrivate(element, validation);
    }
}
