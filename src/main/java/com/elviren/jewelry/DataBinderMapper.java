/*
 * Finds the generated binding class for a layout name and binds an inflated root view through it
 * by reflection. The static block builds a fixed table of layout-to-class-name pairs once. Any
 * layout not in the table is turned into its camel-case form. The class is then loaded from the
 * databinding package, and its static bind that takes two parameters is invoked with the root and
 * the component.
 */
package com.elviren.jewelry;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * What the data-binding compiler generates: the binding class of each layout. A layout
 * my_layout binds to databinding.MyLayoutBinding, except the layouts listed here.
 */
public class DataBinderMapper {
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        // The pairs alternate: a layout name at each even index, and at the next odd index the
        // class name without the Binding suffix. The array length must therefore stay even.
        String[] names = {"activity_publish_base", "PublishBase", "activity_publish_help", "PublishHelp",
                "activity_publish_success", "PublishSuccess", "activity_send_msg", "SendMsg",
                "activity_set_chat", "SetChat", "activity_set_default_home", "SetDefaultHome",
                "activity_set_nick_name", "SetNickName", "activity_setting", "Setting",
                "item_goods_header", "GoodsHeader", "item_goods_pic", "GoodsPic", "item_goods_tab", "GoodsTab",
                "item_goods_user", "GoodsUser", "item_msg_0", "MsgItem", "item_msg_1", "ItemMsg",
                "item_my_price_header", "MyPriceHeader", "item_price", "PriceItem", "item_price_fill", "PriceFill",
                "item_price_propertie_child", "PricePropertyChild"};
        for (int i = 0; i < names.length; i += 2) {
            NAMES.put(names[i], names[i + 1]);
        }
    }

    public static ViewDataBinding getDataBinder(DataBindingComponent component, View root, String layout) {
        String name = NAMES.get(layout);
        if (name == null) {
            // Example: "item_goods_list" splits into item, goods and list and becomes
            // "ItemGoodsList", so the class looked up is ItemGoodsListBinding in the databinding
            // package.
            StringBuilder camel = new StringBuilder();
            for (String part : layout.split("_")) {
                camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            name = camel.toString();
        }
        try {
            // Each binding class has one static bind(View, component).
            for (Method bind : Class.forName("com.elviren.jewelry.databinding." + name + "Binding").getMethods()) {
                if (bind.getName().equals("bind") && bind.getParameterCount() == 2) {
                    return (ViewDataBinding) bind.invoke(null, root, component);
                }
            }
            throw new NoSuchMethodException(name + "Binding.bind");
        } catch (ReflectiveOperationException e) {
            // A missing class, a class with no two-parameter bind, or a failed invoke all end as
            // this one unchecked exception naming the layout.
            throw new IllegalStateException("No binding for layout " + layout, e);
        }
    }
}
