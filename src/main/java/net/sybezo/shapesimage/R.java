package net.sybezo.shapesimage;

public final class R {

	private R() {}

	public static final class attr {
		public static final int shape=2130903481;
		public static final int shapeDrawable=2130903482;

		private attr() {}
	} 
	
	public static final class drawable {
		public static final int android=2131165280;
		public static final int apple=2131165281;
		public static final int apple_logo=2131165282;
		public static final int battery=2131165290;
		public static final int beaker=2131165291;
		public static final int bell=2131165313;
		public static final int bookmark=2131165335;
		public static final int bowl=2131165336;
		public static final int circle=2131165344;
		public static final int cloud=2131165346;
		public static final int coffee_mug=2131165347;
		public static final int cross=2131165374;
		public static final int delete=2131165380;
		public static final int duck=2131165408;
		public static final int ellipse=2131165409;
		public static final int folder=2131165422;
		public static final int ghost=2131165424;
		public static final int guitar_pick=2131165441;
		public static final int heart_broken=2131165446;
		public static final int heart_vector=2131165447;
		public static final int hexagon=2131165448;
		public static final int label=2131165462;
		public static final int leaf=2131165466;
		public static final int light_bulb=2131165471;
		public static final int lock=2131165487;
		public static final int message=2131165498;
		public static final int message_reply=2131165499;
		public static final int messenger=2131165500;
		public static final int octagon=2131165530;
		public static final int puzzle=2131165539;
		public static final int round_corner=2131165543;
		public static final int sheild=2131165547;
		public static final int shopping_bag=2131165552;
		public static final int snow_man=2131165555;
		public static final int tag=2131165563;
		public static final int tennis_ball=2131165564;
		public static final int thumb_down=2131165565;
		public static final int thumb_up=2131165566;
		public static final int tie=2131165567;
		public static final int tooltip=2131165568;
		public static final int tree=2131165572;
		public static final int triangle=2131165573;
		public static final int trophy=2131165574;
		public static final int twitter_bird=2131165575;
		public static final int video=2131165580;
		public static final int water_drop=2131165581;
		public static final int xbox=2131165592;

		private drawable() {}
	} 
	
	public static final class id {
		public static final int android = 2131296292;
		public static final int apple = 2131296293;
		public static final int apple_logo = 2131296294;
		public static final int battery = 2131296303;
		public static final int beaker = 2131296304;
		public static final int bell = 2131296306;
		public static final int bookmark = 2131296308;
		public static final int bowl = 2131296311;
		public static final int circle = 2131296330;
		public static final int cloud = 2131296335;
		public static final int coffee_mug = 2131296336;
		public static final int cross = 2131296345;
		public static final int custom = 2131296346;
		public static final int delete = 2131296351;
		public static final int duck = 2131296367;
		public static final int ellipse = 2131296372;
		public static final int folder = 2131296387;
		public static final int ghost = 2131296390;
		public static final int guitar_pick = 2131296400;
		public static final int heart = 2131296401;
		public static final int heart_broken = 2131296402;
		public static final int hexagon = 2131296403;
		public static final int label = 2131296427;
		public static final int leaf = 2131296430;
		public static final int light_bulb = 2131296433;
		public static final int lock = 2131296441;
		public static final int message = 2131296447;
		public static final int message_reply = 2131296448;
		public static final int messenger = 2131296449;
		public static final int octagon = 2131296467;
		public static final int puzzle = 2131296487;
		public static final int rounded = 2131296504;
		public static final int sheild = 2131296529;
		public static final int shopping_bag = 2131296530;
		public static final int snowman = 2131296546;
		public static final int tag = 2131296564;
		public static final int tennis_ball = 2131296568;
		public static final int thumb_down = 2131296580;
		public static final int thumb_up = 2131296581;
		public static final int tie = 2131296582;
		public static final int tooltip = 2131296587;
		public static final int tree = 2131296597;
		public static final int triangle = 2131296598;
		public static final int trophy = 2131296599;
		public static final int twitter_bird = 2131296600;
		public static final int video = 2131296608;
		public static final int water_drop = 2131296613;
		public static final int xbox = 2131296619;

		private id() {}
	} 
	
	public static final class string{
		public static final int app_name = 2131689517;

		private string() {}
	} 
	
	public static final class styleable{
		public static final int[] ShapesImage={
			2130903481,
			2130903482
		};
		public static final int ShapesImage_shape=0;
		public static final int ShapesImage_shapeDrawable=1;

		private styleable() {}
	}
}
