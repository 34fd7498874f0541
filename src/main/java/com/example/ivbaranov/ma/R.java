package com.example.ivbaranov.ma;

public final class R {
    public static final class attr {
        public static final int mli_border = 2130969011;
        public static final int mli_border_color = 2130969012;
        public static final int mli_border_size = 2130969013;
        public static final int mli_initials = 2130969014;
        public static final int mli_initials_number = 2130969015;
        public static final int mli_letter = 2130969016;
        public static final int mli_letter_color = 2130969017;
        public static final int mli_letter_size = 2130969018;
        public static final int mli_letters_number = 2130969019;
        public static final int mli_round_rect_rx = 2130969020;
        public static final int mli_round_rect_ry = 2130969021;
        public static final int mli_shape_color = 2130969022;
        // The shape of MaterialLetterIcon view
        public static final int mli_shape_type = 2130969023;
    }

    public static final class id {
        public static final int circle = 2131296373;
        public static final int rect = 2131296821;
        public static final int round_rect = 2131296996;
        public static final int triangle = 2131297245;
    }

    public static final class styleable {
        public static final int MaterialLetterIcon_text = 16;
        public static final int MaterialLetterIcon_text_color = 17;
        public static final int MaterialLetterIcon_text_size = 19;
        public static final int MaterialLetterIcon_is_bold = 0;
        public static final int MaterialLetterIcon_is_uppercase = 1;
        public static final int MaterialLetterIcon_mli_border = 2;
        public static final int MaterialLetterIcon_mli_border_color = 3;
        public static final int MaterialLetterIcon_mli_border_size = 4;
        public static final int MaterialLetterIcon_mli_initials = 5;
        public static final int MaterialLetterIcon_mli_initials_number = 6;
        public static final int MaterialLetterIcon_mli_letter = 7;
        public static final int MaterialLetterIcon_mli_letter_color = 8;
        public static final int MaterialLetterIcon_mli_letter_size = 9;
        public static final int MaterialLetterIcon_mli_letters_number = 10;
        public static final int MaterialLetterIcon_mli_round_rect_rx = 11;
        public static final int MaterialLetterIcon_mli_round_rect_ry = 12;
        public static final int MaterialLetterIcon_mli_shape_color = 13;
        public static final int MaterialLetterIcon_mli_shape_type = 14;
        public static final int MaterialLetterIcon_shape_color = 15;
        public static final int MaterialLetterIcon_text_number = 18;
        public static final int[] MaterialLetterIcon;

        static {
            MaterialLetterIcon = new int[]{2130968866, 2130968868, R.attr.mli_border, R.attr.mli_border_color, R.attr.mli_border_size, R.attr.mli_initials, R.attr.mli_initials_number, R.attr.mli_letter, R.attr.mli_letter_color, R.attr.mli_letter_size, R.attr.mli_letters_number, R.attr.mli_round_rect_rx, R.attr.mli_round_rect_ry, R.attr.mli_shape_color, R.attr.mli_shape_type, 2130969072, 2130969121, 2130969134, 2130969135, 2130969136};
        }
    }
}
