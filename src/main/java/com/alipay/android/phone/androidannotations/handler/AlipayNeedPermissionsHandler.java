/*
 * Makes an annotated method in the generated subclass run its original body only when the
 * requested permissions are held. process overrides the method and detaches its body, then
 * declares a String[] permission field and a static request-code field taken from the holder. The
 * new body calls PermissionUtils.hasSelfPermissions: if the permissions are held it runs the old
 * body, otherwise it may call the rationale method and then requests the permissions. The same old
 * body is also placed in the holder's onRequestPermissionsResult switch, under a case keyed by
 * that request code and guarded by verifyPermissions, with the denied method in the else branch.
 * validate enforces the method shape that this rewrite depends on.
 */
package com.alipay.android.phone.androidannotations.handler;

import com.alipay.android.phone.androidannotations.annotations.AlipayNeedPermissions;
import com.alipay.android.phone.androidannotations.helper.AlipayHelper;
import com.alipay.android.phone.androidannotations.utils.PermissionUtils;
import com.helger.jcodemodel.AbstractJClass;
import com.helger.jcodemodel.IJExpression;
import com.helger.jcodemodel.JArray;
import com.helger.jcodemodel.JBlock;
import com.helger.jcodemodel.JCase;
import com.helger.jcodemodel.JConditional;
import com.helger.jcodemodel.JDefinedClass;
import com.helger.jcodemodel.JExpr;
import com.helger.jcodemodel.JFieldVar;
import com.helger.jcodemodel.JInvocation;
import com.helger.jcodemodel.JMethod;
import com.helger.jcodemodel.JMod;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;

import org.androidannotations.AndroidAnnotationsEnvironment;
import org.androidannotations.ElementValidation;
import org.androidannotations.handler.BaseAnnotationHandler;
import org.androidannotations.holder.EActivityHolder;
import org.androidannotations.holder.EComponentWithViewSupportHolder;
import org.androidannotations.holder.EFragmentHolder;
import org.androidannotations.logger.Logger;
import org.androidannotations.logger.LoggerFactory;

/**
 * 请求权限 主要过程：
 * 
 * 1. 生成采集权限属性。 2. 判断采集权限，未采集有提示就提示。 3. 请求权限。 4. 执行成功权限时的方法体。 5. 过程市没有获取到权限提示。
 * 
 */
public class AlipayNeedPermissionsHandler extends BaseAnnotationHandler<EComponentWithViewSupportHolder> {

    private static final String CLASS_ACTIVITY_COMPAT = "android.support.v4.app.ActivityCompat";
    private static final Logger LOGGER = LoggerFactory.getLogger(AlipayNeedPermissionsHandler.class);
    /** 帮助 */
    protected AlipayHelper alipayHelper = null;

    public AlipayNeedPermissionsHandler(AndroidAnnotationsEnvironment environment) {
        super(AlipayNeedPermissions.class, environment);
        // The helper is used only by validate, to find the annotated method's enclosing type and
        // to look up the callback methods by name.
        alipayHelper = new AlipayHelper();
    }

    @Override
    public void process(Element element, EComponentWithViewSupportHolder holder) throws Exception {
        ExecutableElement executableElement = (ExecutableElement) element;

        JDefinedClass generatedClass = holder.getGeneratedClass();
        AlipayNeedPermissions annotation = element.getAnnotation(AlipayNeedPermissions.class);
        String[] value = annotation.permissions();
        String permission = annotation.permission();
        // The set merges both attributes and drops duplicates and blanks. For example,
        // permissions={"A"," A ",""} with permission="B" gives {"A","B"}. Entries in permissions
        // are trimmed, but the single permission is added as given. HashSet order is undefined, so
        // the generated array may not follow the annotation's order.
        Set<String> permissionSet = new HashSet<>();
        for (String perm : value) {
            if (perm != null && !"".equals(perm.trim())) {
                permissionSet.add(perm.trim());
            }
        }
        if (!"".equals(permission)) {
            permissionSet.add(permission);
        }

        JMethod delegatingMethod = codeModelHelper.overrideAnnotatedMethod(executableElement, holder);
        // The detached body is added twice: in the then-branch of the new method body, and in the
        // result-callback case. It therefore runs either at once or after permissions are granted.
        JBlock previousMethodBody = codeModelHelper.removeBody(delegatingMethod);

        // 工具类
        AbstractJClass permissionUtils = getJClass(PermissionUtils.class);
        getJClass(CLASS_ACTIVITY_COMPAT);
        AbstractJClass compatClassCallback = getJClass(CLASS_ACTIVITY_COMPAT + ".OnRequestPermissionsResultCallback");

        // 方法
        JInvocation hasSelfPermissions = permissionUtils.staticInvoke("hasSelfPermissions");
        // 采集权限
        JArray permissionArray = JExpr.newArray(getClasses().STRING);
        for (String perm : permissionSet) {
            permissionArray.add(JExpr.lit(perm));
        }
        // The field is named after the method plus "Permissions", for example openCamera gives
        // openCameraPermissions. Both the check and the request read this one array.
        JFieldVar runnerField = generatedClass.field(JMod.PRIVATE | JMod.FINAL, getClasses().STRING.array(), delegatingMethod.name() + "Permissions",
                permissionArray);

        // 在 onRequestPermissionsResult 回调时的 requestCode 参数。
        int currentPermissionsRequestCode = holder.getCurrentPermissionsRequestCode();
        // 请求 code
        JFieldVar requestCodeField = generatedClass.field(JMod.PRIVATE | JMod.STATIC | JMod.FINAL, getCodeModel().INT, delegatingMethod.name().toUpperCase()
                + "_PERMISSIONS_REQUESTCODE", JExpr.lit(currentPermissionsRequestCode));

        // 处理 this or activity.this or fragment.
        IJExpression contextParam = null;
        // In an activity the permission check uses the generated class's this. In a fragment it
        // uses getActivity().
        if (holder instanceof EActivityHolder) {
            contextParam = generatedClass.staticRef("this");
        } else if (holder instanceof EFragmentHolder) {
            contextParam = JExpr.invoke("getActivity");
        }

        hasSelfPermissions.arg(contextParam).arg(runnerField);
        // 方法体封装成权限请求返回时的回调，通过判断已经采集权限或者获取权限结果
        JConditional ifPermission = delegatingMethod.body()._if(hasSelfPermissions);
        ifPermission._then().add(previousMethodBody);
        JBlock _else = ifPermission._else();
        // 没有获取权限时的提示说明
        if (annotation.rationaleCall() != null && !"".equals(annotation.rationaleCall())) {
            JInvocation shouldShowRequestPermissionRationale = permissionUtils.staticInvoke("shouldShowRequestPermissionRationale");
            shouldShowRequestPermissionRationale.arg(generatedClass.staticRef("this")).arg(runnerField);
            _else._if(shouldShowRequestPermissionRationale)._then().add(JExpr.invoke(annotation.rationaleCall()));
        }
        // 权限请求
        JInvocation requestPermissions = permissionUtils.staticInvoke("requestPermissions");

        // Only activities get the callback interface, so that the permission result is delivered
        // to the generated activity's onRequestPermissionsResult.
        if (holder instanceof EActivityHolder) {
            // 直接实现回调
            generatedClass._implements(compatClassCallback);
        }

        // The generated call is requestPermissions(Generated.this, <method>Permissions,
        // <METHOD>_PERMISSIONS_REQUESTCODE).
        requestPermissions.arg(generatedClass.staticRef("this"));
        requestPermissions.arg(runnerField).arg(requestCodeField);
        _else.add(requestPermissions);

        // 生成权限获取回调方法
        holder.genSuperOnRequestPermissionsResult();

        // onRequestPermissionsResult 回调方法中执行。
        JInvocation verifyPermissions = permissionUtils.staticInvoke("verifyPermissions");
        verifyPermissions.arg(holder.getPermissionsGrantResultsVar());
        JCase requestCase = holder.getOnRequestPermissionsResultMethodBodySwitch()._case(requestCodeField);
        // verifyPermissions checks the grantResults passed to the callback. Only when it passes
        // does the original body run here.
        JConditional onRequestPermissionCallback = requestCase.body()._if(verifyPermissions);
        // The break ends this method's case, so results for one request code never fall through
        // into another annotated method's case.
        requestCase.body()._break();
        // 有权限
        onRequestPermissionCallback._then().add(previousMethodBody);
        // 权限获取失败时的一步反馈内容
        if (annotation.denniedCall() != null && !"".equals(annotation.denniedCall())) {
            onRequestPermissionCallback._else().add(JExpr.invoke(annotation.denniedCall()));
        }
    }

    @Override
    protected void validate(Element element, ElementValidation validation) {
        validatorHelper.enclosingElementHasEnhancedComponentAnnotation(element, validation);

        ExecutableElement executableElement = (ExecutableElement) element;
        // 权限设置是否为空
        AlipayNeedPermissions annotation = element.getAnnotation(AlipayNeedPermissions.class);
        // An error is raised only when neither attribute supplies a permission. A permissions
        // array holding only blanks still passes here, even though process would then build an
        // empty array.
        if ((annotation.permission() == null || "".equals(annotation.permission())) && (annotation.permissions() == null || annotation.permissions().length <= 0)) {
            validation.addError(element, "%s 权限设置不能为空！单个权限请设置permission属性，多个权限请设置permissions属性。");
        }
        // 方法不能包含参数
        List<? extends VariableElement> parameters = executableElement.getParameters();
        // The body is replayed from onRequestPermissionsResult, which has no arguments of the
        // original call to pass on, so the method must take no parameters.
        if (parameters != null && !parameters.isEmpty()) {
            validation.addError(executableElement,
                    "%s 方法不能包含参数，获取权限后 onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) 异步回调没法传参！");
        }

        // 子注解、父类方法验证
        TypeElement typeElement = alipayHelper.getTypeElementBySubElement(executableElement);
        LOGGER.debug("获取注解父类 【eclipse里取不到】 typeElement=" + typeElement);
        // When the enclosing type cannot be resolved, the checks that denniedCall and
        // rationaleCall name real methods are skipped.
        if (typeElement != null) {
            // 父类验证EActvity、EFragment是否标注。
            validatorHelper.hasEActivityOrEFragment(typeElement, validation);
            // 验证方法是否存在？
            List<ExecutableElement> methods = codeModelHelper.getMethods(typeElement);
            LOGGER.debug("父类方法数 methods.size=" + methods.size());
            for (ExecutableElement executableElement2 : methods) {
                LOGGER.debug("父类 方法=" + executableElement2.getSimpleName().toString());
            }
            // Each non-empty callback name must match a method of the enclosing type. Otherwise
            // the generated JExpr.invoke would call a method that does not exist.
            if (!"".equals(annotation.denniedCall()) && alipayHelper.getMethodByName(methods, annotation.denniedCall()) == null) {
                // 获取的方法无法找到方法
                validation.addError(element, "%s denniedCall=" + annotation.denniedCall() + " 方法没有定义！");
            }
            if (!"".equals(annotation.rationaleCall()) && alipayHelper.getMethodByName(methods, annotation.rationaleCall()) == null) {
                // 获取的方法无法找到方法
                validation.addError(element, "%s rationaleCall=" + annotation.rationaleCall() + " 方法没有定义！");
            }
        }

        // These checks keep the method overridable and its body movable: it must be void and
        // non-private, must not throw, and must not be final or synchronized. Its body also runs
        // inside the result callback, where there is nothing to return a value to.
        validatorHelper.returnTypeIsVoid(executableElement, validation);
        validatorHelper.isNotPrivate(element, validation);
        validatorHelper.doesntThrowException(executableElement, validation);
        validatorHelper.isNotFinal(element, validation);
        validatorHelper.isNotSynchronized(element, validation);
    }
}
