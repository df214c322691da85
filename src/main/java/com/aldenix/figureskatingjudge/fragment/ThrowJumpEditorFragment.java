/*
 * Edits one throw jump element inside the shared editor built by BaseEditorFragment. The original
 * element and the season come from the arguments, and a copy made with ThrowJumpHelper is the one
 * handed to ThrowJumpEditorManager with the jump-type buttons, rotation buttons, checkboxes and
 * GOE controls. getElement returns the untouched original and getElementCopy returns the edited
 * copy. When the element's edit rule is a ThrowJumpEditRules, only the jump types it allows stay
 * enabled.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.helper.ThrowJumpHelper;
import com.aldenix.figureskatingjudge.manager.throwjump.ThrowJumpEditorManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.ThrowElement;
import com.aldenix.figureskatingjudge.rules.editrules.ThrowJumpEditRules;

import java.util.ArrayList;
import java.util.List;

public class ThrowJumpEditorFragment extends BaseEditorFragment {

    /**
     * Argument key for the element being edited; onCreateView reads it back under the same
     * constant.
     */
    private static final String EXTRA_THROW_ELEMENT = "com.aldenix.figureskatingjudgethrow.jump.jump.element";

    private ThrowElement mThrowElement;
    private Button btnToe;
    private Button btnSalchow;
    private Button btnLoop;
    private Button btnFlip;
    private Button btnLutz;
    private Button btnAxel;
    private Button btnRotation1;
    private Button btnRotation2;
    private Button btnRotation3;
    private Button btnRotation4;
    private CheckBox invalid;
    private CheckBox downgraded;
    private CheckBox underrotated;
    private TextView labelThrowRotation;
    private TextView labelThrowType;
    private TextView labelError;
    private ThrowElement throwElementCopy;

    /**
     * Packs the element, an action string and the season into the arguments, where "extra.season"
     * matches the key read in onCreateView.
     */
    public static ThrowJumpEditorFragment newInstance(ThrowElement throwElement, String elementAction,
                                                      Season season) {
        Bundle args = new Bundle();
        ThrowJumpEditorFragment fragment = new ThrowJumpEditorFragment();
        args.putParcelable(EXTRA_THROW_ELEMENT, throwElement);
        args.putString("element.action", elementAction);
        args.putSerializable("extra.season", season);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class's onCreateView runs first, and its returned view is not used; this
        // fragment inflates its own layout.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_throw_editor, container, false);

        mThrowElement = getArguments().getParcelable(EXTRA_THROW_ELEMENT);
        // Edits go to the copy, so mThrowElement, which getElement returns, keeps its original
        // values.
        throwElementCopy = ThrowJumpHelper.makeCopyOf(mThrowElement);
        // Season is stored in the inherited field before initializeElements(view), so hooks such
        // as initializeManager can read it.
        season = (Season) getArguments().getSerializable("extra.season");

        initializeElements(view);
        updateHeaderText(view, getString(R.string.header_throw_jump_element));
        return view;
    }

    @Override
    protected BaseElement getElement() {
        return mThrowElement;
    }

    @Override
    protected void initializeManager() {
        // Reads the button and checkbox fields, so initializeButtons and initializeCheckboxes must
        // already have run, or the manager gets nulls.
        List<Button> rotButtonList = new ArrayList<>();
        rotButtonList.add(btnRotation1);
        rotButtonList.add(btnRotation2);
        rotButtonList.add(btnRotation3);
        rotButtonList.add(btnRotation4);

        List<Button> jumpsButtonList = new ArrayList<>();
        jumpsButtonList.add(btnToe);
        jumpsButtonList.add(btnSalchow);
        jumpsButtonList.add(btnLoop);
        jumpsButtonList.add(btnFlip);
        jumpsButtonList.add(btnLutz);
        jumpsButtonList.add(btnAxel);

        manager = new ThrowJumpEditorManager(getActivity(), season, throwElementCopy,
                rotButtonList, jumpsButtonList, invalid, underrotated, downgraded, goePicker, tvElement);
    }

    @Override
    protected BaseElement getElementCopy() {
        return throwElementCopy;
    }

    @Override
    protected void initializeButtons(View view) {
        btnToe = (Button) view.findViewById(R.id.throw_jump_type_toe);
        btnSalchow = (Button) view.findViewById(R.id.throw_jump_type_salchow);
        btnLoop = (Button) view.findViewById(R.id.throw_jump_type_loop);
        btnFlip = (Button) view.findViewById(R.id.throw_jump_type_flip);
        btnLutz = (Button) view.findViewById(R.id.throw_jump_type_lutz);
        btnAxel = (Button) view.findViewById(R.id.throw_jump_type_axel);

        btnRotation1 = (Button) view.findViewById(R.id.throw_rotation_1);
        btnRotation2 = (Button) view.findViewById(R.id.throw_rotation_2);
        btnRotation3 = (Button) view.findViewById(R.id.throw_rotation_3);
        btnRotation4 = (Button) view.findViewById(R.id.throw_rotation_4);

        // With any other kind of rule, every jump-type button keeps its state from the layout.
        if (!(mThrowElement.getEditRule() instanceof ThrowJumpEditRules)) {
            return;
        }
        // Disables all six and then enables each listed type. For example, allowedJumpTypes of
        // {SALCHOW, LOOP} leaves only those two usable, a repeated type changes nothing, and the
        // rotation buttons are never touched.
        btnToe.setEnabled(false);
        btnSalchow.setEnabled(false);
        btnLoop.setEnabled(false);
        btnFlip.setEnabled(false);
        btnLutz.setEnabled(false);
        btnAxel.setEnabled(false);
        ThrowJumpEditRules rule = (ThrowJumpEditRules) mThrowElement.getEditRule();
        for (int i = 0; i < rule.allowedJumpTypes().length; i++) {
            Jump.JumpType jumpType = rule.allowedJumpTypes()[i];

            if (jumpType == Jump.JumpType.TOE) {
                btnToe.setEnabled(true);
            } else if (jumpType == Jump.JumpType.SALCHOW) {
                btnSalchow.setEnabled(true);
            } else if (jumpType == Jump.JumpType.LOOP) {
                btnLoop.setEnabled(true);
            } else if (jumpType == Jump.JumpType.FLIP) {
                btnFlip.setEnabled(true);
            } else if (jumpType == Jump.JumpType.LUTZ) {
                btnLutz.setEnabled(true);
            } else if (jumpType == Jump.JumpType.AXEL) {
                btnAxel.setEnabled(true);
            }
        }
    }

    @Override
    protected void initializeLabels(View view) {
        labelError = (TextView) view.findViewById(R.id.header_throw_error);
        labelThrowType = (TextView) view.findViewById(R.id.header_throw_jump_type);
        labelThrowRotation = (TextView) view.findViewById(R.id.header_throw_rotation);
    }

    @Override
    protected void initializeCheckboxes(View view) {
        invalid = (CheckBox) view.findViewById(R.id.checkbox_throw_invalid);
        downgraded = (CheckBox) view.findViewById(R.id.checkbox_throw_downgraded);
        underrotated = (CheckBox) view.findViewById(R.id.checkbox_throw_underrotated);
    }

    @Override
    protected void updateFont() {
        // Uses labelGOE from the base class, plus the labels and checkboxes bound above, so it
        // must run after those initializers.
        MyApplication.setFontToRalewayBold(btnToe, btnSalchow, btnLoop, btnFlip, btnLutz, btnAxel);
        MyApplication.setFontToOswaldBold(btnRotation1, btnRotation2, btnRotation3, btnRotation4);
        MyApplication.setFontToRalewayBold(invalid, downgraded, underrotated);
        MyApplication.setFontToBebasBold(labelError, labelGOE, labelThrowType, labelThrowRotation);
    }
}
